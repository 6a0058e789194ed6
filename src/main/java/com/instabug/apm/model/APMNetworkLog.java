/*
 * A mutable record of one captured network request: its url, method, status, error, timings in
 * microseconds and body sizes. Each field has a plain getter and setter, and no value is computed
 * or checked. A setter stores exactly what it is given, and a field that was never set keeps
 * Java's default: null for strings and 0 for numbers.
 */
package com.instabug.apm.model;

/**
 * One captured APM network request; the sanitizers rewrite its url before it is stored.
 */
public class APMNetworkLog {

    /**
     * Holds whatever setUrl last stored, possibly null; nothing here validates or copies it.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String method;
    private int responseCode;
    private String errorMessage;
    private long startTimeMicros;
    private long totalDurationMicros;
    private long dnsDurationMicros;
    private long connectDurationMicros;
    /**
     * Both sizes default to 0, so a 0 cannot tell an empty body from one that was never measured.
     */
    private long requestBodySize;
    private long responseBodySize;

    public String getMethod() { return method; }

    public void setMethod(String method) { this.method = method; }

    /** HTTP status, 0 when no response came. */
    public int getResponseCode() { return responseCode; }

    /**
     * No range check is made, so any int is stored as given.
     */
    public void setResponseCode(int responseCode) { this.responseCode = responseCode; }

    /** Why the call failed, null when it did not. */
    public String getErrorMessage() { return errorMessage; }

    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    /** Wall-clock start (microseconds). */
    public long getStartTimeMicros() { return startTimeMicros; }

    public void setStartTimeMicros(long value) { startTimeMicros = value; }

    public long getTotalDurationMicros() { return totalDurationMicros; }

    public void setTotalDurationMicros(long value) { totalDurationMicros = value; }

    public long getDnsDurationMicros() { return dnsDurationMicros; }

    public void setDnsDurationMicros(long value) { dnsDurationMicros = value; }

    public long getConnectDurationMicros() { return connectDurationMicros; }

    public void setConnectDurationMicros(long value) { connectDurationMicros = value; }

    public long getRequestBodySize() { return requestBodySize; }

    public void setRequestBodySize(long value) { requestBodySize = value; }

    public long getResponseBodySize() { return responseBodySize; }

    public void setResponseBodySize(long value) { responseBodySize = value; }
}
