/*
 * Wraps a parsed JSON object of notification channel settings and exposes it only as serialized
 * JSON text, both through the payload getter and inside toString.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class contains channel-specific notification settings.
 */
public final class GlobalNotificationChannelSetting {
    private final JsonObject obj;

    /**
     * Returns the global notification channel setting json presentation.
     */
    public final String getJsonPayload() {
        // Serializes on every call, and the object is held by reference, so later changes to it by
        // whoever passed it in show up in the returned string.
        String string = this.obj.toString();
        Intrinsics.checkNotNullExpressionValue(string, "obj.toString()");
        return string;
    }

    public GlobalNotificationChannelSetting(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "GlobalNotificationChannelSetting(" + "jsonPayload='" + getJsonPayload() + "')";
    }
}
