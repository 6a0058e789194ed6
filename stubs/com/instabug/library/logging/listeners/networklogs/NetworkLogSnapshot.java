// Stand-in for Instabug's NetworkLogSnapshot: one captured call (url, request headers and body, response and its headers).
package com.instabug.library.logging.listeners.networklogs;

import java.util.Map;

public class NetworkLogSnapshot {
    private String url;
    private String requestBody;
    private String response;
    private Map<String, String> requestHeaders;
    private Map<String, String> responseHeaders;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
