package com.ixtelin.androidsdk.core.ce;

import org.json.JSONObject;

/**
 * Told about each event published under the name it was added for: value, type, source and data.
 */
interface EventFilterCallback {
    void onEvent(double value, String type, String source, JSONObject data);
}
