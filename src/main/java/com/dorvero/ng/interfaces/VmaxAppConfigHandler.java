package com.dorvero.ng.interfaces;

import org.json.JSONObject;

/** Receives the block of the remote app config registered under its key. */
public interface VmaxAppConfigHandler {
    void onConfigReceived(JSONObject config);
}
