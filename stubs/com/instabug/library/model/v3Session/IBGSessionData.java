// Stand-in for Instabug's IBGSessionData (SDK code, not served): one feature's data for a session, under
// the feature's key.
package com.instabug.library.model.v3Session;

import org.json.JSONObject;

public final class IBGSessionData {
    private final String featureKey;
    private final JSONObject data;

    public IBGSessionData(String featureKey, JSONObject data) {
        this.featureKey = featureKey;
        this.data = data;
    }

    public String getFeatureKey() {
        return featureKey;
    }

    public JSONObject getData() {
        return data;
    }
}
