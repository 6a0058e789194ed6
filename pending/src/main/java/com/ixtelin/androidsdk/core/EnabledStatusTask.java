/*
 * Decides at startup whether the SDK may initialize, either from a cached enabled flag or by
 * asking the server. After the controller's network, storage and data managers are initialised, it
 * reads a throttle time from config.cfg. Within that window it reuses the stored flag and hash.
 * Otherwise it records the check time and fetches the enabled status, and EnabledStatusCallback
 * handles the reply with the same editor.
 */
package com.ixtelin.androidsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtelin.androidsdk.core.utils.Logger;

import java.util.Date;

import org.json.JSONObject;

class EnabledStatusTask implements  Runnable {

    Context context;
    String appId;
    SDKController controller;
    InitCallback callback;

    EnabledStatusTask(final SDKController controller, final Context context,
                      final String appId, final InitCallback callback) {
        this.controller = controller;
        this.context = context;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public void run() {
        controller.startTime = (new Date()).getTime();
        controller.networkClient.init(context);
        controller.storageManager.init(context, controller.sdkConfig);
        controller.dataManager.init();

        String enabledStatusUrl = Constants.SERVER_URL+"/v2/api/sdk/<app-id>/enabled-status?platform=android&sdk_version=" + Constants.SDK_VERSION_NUMBER;
        // Fills the <app-id> placeholder; the double version number was already concatenated as
        // text such as 293.0.
        enabledStatusUrl = enabledStatusUrl.replace("<app-id>", appId);
        final SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.APX_PREFS, Context.MODE_PRIVATE);
        final JSONObject configJson = Utilities.getJsonDataFromFile(controller.configDir + "config.cfg");
        // Within the throttle window the cached enabled status is reused instead of asking the server
        if(configJson != null) {
            final long throttleTime = configJson.optLong(Constants.ENABLE_DISABLE_THROTTLE_TIME, -1);
            // A missing or non-positive throttle time, or no recorded check time, falls through to
            // a network fetch.
            if(throttleTime > 0) {
                final long lastEnabledTime = sharedPreferences.getLong(Constants.LAST_ENABLE_DISABLE_TIME, -1);
                if (lastEnabledTime > 0) {
                    // abs treats a clock moved backwards like elapsed time; e.g. throttle 60000
                    // and a last check 30000 ms ago gives 30000 < 60000, so no request is made.
                    final long dif = Math.abs(System.currentTimeMillis() - lastEnabledTime);
                    if(dif < throttleTime) {
                        if(sharedPreferences.getBoolean("s_enb_status", true)) {
                            final long startTime = System.currentTimeMillis();
                            final String hash = sharedPreferences.getString(Constants.CONFIG_HASH_KEY, "");
                            // On the cached path the hash defaults to an empty string when none
                            // was stored, and the round trip is passed as 0 because no request was
                            // sent.
                            controller.initWithConfig(context, callback, hash, startTime, 0);
                        } else {
                            Logger.e(SDKController.getTag(), "Failed to initialize AnalyticsSDK", null);
                            callback.onInitFailed();
                            controller.isInitializing = false;
                            controller.isInitialized = false;
                            SDKController.resetInitialization(controller, context);
                        }
                        return;
                    }
                }
            }
        }
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // The check time is saved before the request goes out, so the throttle window starts even
        // if no response ever arrives.
        editor.putLong(Constants.LAST_ENABLE_DISABLE_TIME, System.currentTimeMillis());
        editor.apply();
        final long startTime = System.currentTimeMillis();
        controller.networkClient.fetch(enabledStatusUrl, new EnabledStatusCallback(this, startTime, editor));
    }

}
