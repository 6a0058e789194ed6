// Stand-in for Instabug's RequestResponse: status code and body of one answered request; only the
// members this app calls.
package com.instabug.library.networkv2;

public class RequestResponse {
    private int responseCode;
    private Object responseBody;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(Object responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public String toString() {
        return "Response code: " + responseCode + ", body: " + responseBody;
    }
}
