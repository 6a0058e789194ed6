/*
 * Serializes a JSON configuration object once, at construction, and keeps only the text, so later
 * changes to that object are not reflected.
 */
package com.sendbird.android.config;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the UIKit configuration as a JSON string.
 */
public final class UIKitConfiguration {
    private final String jsonPayload;

    public final String getJsonPayload() {
        return this.jsonPayload;
    }

    public UIKitConfiguration(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Unlike the notification wrappers, the string is fixed here rather than rebuilt on each
        // read.
        String string = obj.toString();
        Intrinsics.checkNotNullExpressionValue(string, "obj.toString()");
        this.jsonPayload = string;
    }

    @Override
    public String toString() {
        return "UIKitConfiguration(" + "jsonPayload='" + this.jsonPayload + "')";
    }
}
