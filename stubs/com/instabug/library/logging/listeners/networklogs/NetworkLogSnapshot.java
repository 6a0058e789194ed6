// Stand-in for Instabug's NetworkLogSnapshot: one captured HTTP call as the network-log listener sees it
// (URL, request headers and body, response headers, body and code); only the members this app and the
// stand-in interceptor use.
package com.instabug.library.logging.listeners.networklogs;

import java.util.Map;

public class NetworkLogSnapshot {
    private final String url;
    private final int responseCode;
    private String requestBody;
    private String response;
    private Map<String, String> requestHeaders;
    private Map<String, String> responseHeaders;

    public NetworkLogSnapshot(String url, Map<String, String> requestHeaders, String requestBody,
            Map<String, String> responseHeaders, String response, int responseCode) {
        this.url = url;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.responseHeaders = responseHeaders;
        this.response = response;
        this.responseCode = responseCode;
    }

    public String getUrl() {
        return url;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getResponse() {
        return response;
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

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }
}
