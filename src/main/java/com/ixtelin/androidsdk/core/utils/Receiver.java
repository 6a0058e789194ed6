package com.ixtelin.androidsdk.core.utils;

import org.json.JSONObject;

/**
 * Gets the reply to a request sent over a two-way channel ({@link BidiEvents}); data is null when
 * the other side had no answer.
 */
public interface Receiver {
    void onReceive(JSONObject data);
}
