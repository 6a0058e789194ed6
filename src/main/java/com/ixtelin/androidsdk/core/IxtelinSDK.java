/*
 * Static entry point of the engagement SDK. initialize passes the context and app key to
 * SDKController. Each log or user call then builds a JSON payload of name, timestamp and
 * attributes, and hands an event of one of the three types to SDKController.dispatchEvent. Events
 * sent before the controller reports itself initialized are dropped, not queued.
 */
package com.ixtelin.androidsdk.core;

import android.content.Context;
import android.provider.Settings;

import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public entry of the engagement SDK: initialise with the app key, log app/client events with
 * attributes (they go to the SDK's event bus), identify the user and read the device id.
 */
public final class IxtelinSDK {
    public static final String APP_EVENTS = "app_events";
    public static final String CLIENT_EVENTS = "client_events";
    public static final String USER_EVENTS = "user_events";

    private IxtelinSDK() {
    }

    public static void initialize(String appKey, Context context) {
        // A null context, a null key or an empty key leaves the SDK uninitialized, so later events
        // are dropped.
        if (context == null || appKey == null || appKey.isEmpty()) {
            return;
        }
        SDKController.getInstance().initialize(context, appKey);
    }

    public static void logAppEvent(String eventName, Attributes attributes) {
        dispatch(APP_EVENTS, eventName, attributes);
    }

    public static void logClientEvent(String eventName, Attributes attributes) {
        dispatch(CLIENT_EVENTS, eventName, attributes);
    }

    public static void setUserIdentifier(String userId) {
        // The put comes first and is not checked against isInitialized here, so it happens even
        // when dispatch then drops the event.
        SDKController.getInstance().putString("user_identifier", userId);
        dispatch(USER_EVENTS, "user_identifier", new Attributes().putAttribute("user_identifier", userId));
    }

    public static void setUserCustomInfo(Attributes attributes) {
        dispatch(USER_EVENTS, "user_custom_info", attributes);
    }

    public static String getDeviceId(Context context) {
        // context must be non-null; the value is the platform's ANDROID_ID setting.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static void dispatch(final String type, final String name, Attributes attributes) {
        if (name == null || !SDKController.getInstance().isInitialized()) {
            return;
        }
        final JSONObject data = new JSONObject();
        try {
            data.put("name", name);
            data.put("timestamp", System.currentTimeMillis());
            // Copies the attributes by reparsing their JSON text, so later changes to the caller's
            // Attributes do not reach the event.
            data.put("additional_info", attributes == null ? new JSONObject() : new JSONObject(attributes.getAttributes().toString()));
        } catch (JSONException ignored) {
            // only plain values are put
        }
        // The event's getters return the values captured here, and getJSONData returns the same
        // JSONObject on every call.
        SDKController.getInstance().dispatchEvent(new BaseIxtelinEvent() {
            @Override
            public String getEventName() {
                return name;
            }

            @Override
            public String getEventType() {
                return type;
            }

            @Override
            public JSONObject getJSONData() {
                return data;
            }
        });
    }
}
