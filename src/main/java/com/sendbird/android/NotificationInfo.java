/*
 * Builds an immutable view of notification settings from a JSON object and can write those
 * settings back out as a new JSON object. The constructor reads four values, using explicit
 * defaults where the helper calls take one. As a side effect, an enabled instance sets a boolean
 * flag in the local cache prefs. After construction, the getters, toJson and toString only read
 * the stored fields.
 */
package com.sendbird.android;

import com.sendbird.android.internal.pref.LocalCachePrefs;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.sendbird.android.internal.utils.JsonObjectExtensionsKt.getBooleanOrDefault;
import static com.sendbird.android.internal.utils.JsonObjectExtensionsKt.getJsonObjectOrDefault;
import static com.sendbird.android.internal.utils.JsonObjectExtensionsKt.getLongOrDefault;
import static com.sendbird.android.internal.utils.JsonObjectExtensionsKt.getStringOrNull;
import static com.sendbird.android.internal.utils.JsonObjectExtensionsKt.toStringMap;

public final class NotificationInfo {
    private final boolean isEnabled;
    private final Map<String, String> feedChannels;
    private final String templateListToken;
    private final long settingsUpdatedAt;

    public NotificationInfo(JsonObject json) {
        // When a key is absent, enabled becomes false, feed channels come from an empty JsonObject
        // and the update time becomes 0.
        this.isEnabled = getBooleanOrDefault(json, "enabled", false);
        this.feedChannels = toStringMap(getJsonObjectOrDefault(json, "feed_channels", new JsonObject()));
        this.templateListToken = getStringOrNull(json, "template_list_token");
        this.settingsUpdatedAt = getLongOrDefault(json, "settings_updated_at", 0L);
        // Only the enabled case writes the flag. Nothing here sets it back to false, so a later
        // disabled instance leaves it as it was.
        if (this.isEnabled) {
            LocalCachePrefs.INSTANCE.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true);
        }

    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final Map<String, String> getFeedChannels() {
        return this.feedChannels;
    }

    public final String getTemplateListToken() {
        return this.templateListToken;
    }

    public final long getSettingsUpdatedAt() {
        return this.settingsUpdatedAt;
    }

    /**
     * When "feed_channels" was missing, the map was built from an empty object, so this returns
     * false.
     */
    public final boolean hasFeedChannels$sendbird_release() {
        return !feedChannels.isEmpty();
    }

    public final JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("enabled", isEnabled);
        JsonObjectExtensionsKt.addIfNotEmpty(object, "feed_channels", feedChannels);
        JsonObjectExtensionsKt.addIfNonNull(object, "template_list_token", templateListToken);
        // The cast boxes the long so the Number overload of addProperty is used. A missing
        // timestamp is written as 0.
        object.addProperty("settings_updated_at", (Number) settingsUpdatedAt);
        return object;
    }

    @Override
    public String toString() {
        return "NotificationInfo(isEnabled=" + this.isEnabled + ", feedChannels=" + this.feedChannels + ", templateListToken=" + this.templateListToken + ", settingsUpdatedAt=" + this.settingsUpdatedAt + ')';
    }
}
