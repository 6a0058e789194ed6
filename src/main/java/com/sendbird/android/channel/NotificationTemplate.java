/*
 * Holds one notification template as a JSON object and hands it out only as serialized text,
 * rebuilt from the object on each getJsonPayload call.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a notification template as JSON.
 */
public final class NotificationTemplate {
    private final JsonObject obj;

    /**
     * Returns the notification template json representation.
     */
    public final String getJsonPayload() {
        String string = this.obj.toString();
        Intrinsics.checkNotNullExpressionValue(string, "obj.toString()");
        return string;
    }

    public NotificationTemplate(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Embeds the full serialized template, so the string grows with the template's size.
        return "NotificationTemplate(" + "jsonPayload='" + getJsonPayload() + "')";
    }
}
