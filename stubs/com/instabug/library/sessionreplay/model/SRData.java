// Stand-in for Instabug's session replay SRData: one session's captured replay payload as JSON.
package com.instabug.library.sessionreplay.model;

import org.json.JSONObject;

public class SRData {
    private final String sessionId;
    private final JSONObject payload;

    public SRData(String sessionId, JSONObject payload) {
        this.sessionId = sessionId;
        this.payload = payload;
    }

    public String getSessionId() {
        return sessionId;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
