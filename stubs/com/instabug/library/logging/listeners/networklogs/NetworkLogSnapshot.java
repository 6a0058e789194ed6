// Stand-in for Instabug's NetworkLogSnapshot: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.library.logging.listeners.networklogs;

import java.util.Map;

public class NetworkLogSnapshot {
    private String requestBody;
    private String response;
    private Map<String, String> requestHeaders;
    private Map<String, String> responseHeaders;

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }
}
