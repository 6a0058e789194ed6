/*
 * Holds a JSON object describing a list of notification templates and exposes it only as
 * serialized text; the templates inside the object are not parsed here.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a list of notification templates as JSON.
 */
public final class NotificationTemplateList {
    private final JsonObject obj;

    /**
     * Returns the json payload.
     */
    public final String getJsonPayload() {
        // Serialized anew on each call rather than cached.
        String string = this.obj.toString();
        Intrinsics.checkNotNullExpressionValue(string, "obj.toString()");
        return string;
    }

    public NotificationTemplateList(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "NotificationTemplateList(" + "jsonPayload='" + getJsonPayload() + "')";
    }
}
