package com.app.dream11.model;

/** The backend's clock (/timestamp), in epoch milliseconds. */
public class ServerTimeResponse {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
