/*
 * Handles the enabled-status response. It parses the JSON body and stores the enabled flag through
 * the editor that EnabledStatusTask passes in. It then either ends initialization as failed or
 * continues through SDKController.initWithConfig with the hash, the response's sent time and the
 * measured round trip.
 */
package com.ixtelin.androidsdk.core;

import android.content.SharedPreferences;

import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

class EnabledStatusCallback implements IxtelinNetworkCallback {

    EnabledStatusTask task;
    SharedPreferences.Editor editor;
    final long startMillis;

    EnabledStatusCallback(final EnabledStatusTask task, final long startTime, final SharedPreferences.Editor editor) {
        this.task = task;
        this.startMillis = startTime;
        this.editor = editor;
    }

    @Override
    public void onComplete(final NetworkResponse response) {
        final long sentMiilis = response.getSentMillis();
        final long receivedMillis = System.currentTimeMillis();
        // Round trip from the moment the task issued the fetch; e.g. fetch at 1000 ms and callback
        // at 1250 ms gives 250.
        final long rtt = (receivedMillis - startMillis);
        boolean enabled = true;
        String hash = null;
        // A body that is not valid JSON leaves enabled true and hash null, so initialization still
        // proceeds.
        try {
            JSONObject object = new JSONObject(response.getResponseString());
            enabled = object.optBoolean("enabled", true);
            hash = object.optString("hash", null);
        } catch (JSONException e) {}
        // EnabledStatusTask reads this stored flag back during the throttle window instead of
        // asking the server.
        editor.putBoolean("s_enb_status", enabled);
        editor.apply();
        if(!enabled) {
            task.callback.onInitFailed();
            task.controller.isInitializing = false;
            SDKController.resetInitialization(task.controller, task.context);
        } else {
            task.controller.initWithConfig(task.context, task.callback, hash, sentMiilis, rtt);
        }
    }
}
