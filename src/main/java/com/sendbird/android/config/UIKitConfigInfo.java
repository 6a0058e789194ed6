/*
 * Holds the last-updated timestamp of the UIKit configuration, read from and written back to JSON
 * under the same last_updated_at key.
 */
package com.sendbird.android.config;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

public final class UIKitConfigInfo {
    private final long lastUpdatedAt;

    public final long getLastUpdatedAt() {
        return this.lastUpdatedAt;
    }

    public UIKitConfigInfo(JsonObject obj) {
        // A null object and a missing key both give 0.
        long lastUpdatedAt = 0;
        if (obj != null) {
            lastUpdatedAt = JsonObjectExtensionsKt.getLongOrDefault(obj, "last_updated_at", 0L);
        }
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public final JsonObject toJson$sendbird_release() {
        JsonObject output = new JsonObject();
        output.addProperty("last_updated_at", (Number) Long.valueOf(this.lastUpdatedAt));
        return output;
    }
}
