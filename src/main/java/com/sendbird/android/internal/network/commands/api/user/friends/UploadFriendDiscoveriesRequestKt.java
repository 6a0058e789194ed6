/*
 * Converts one map entry into the JSON object used for each uploaded friend discovery, with the
 * key under friend_discovery_key and the value under friend_name.
 */
package com.sendbird.android.internal.network.commands.api.user.friends;

import com.google.gson.JsonObject;

import java.util.Map;

public final class UploadFriendDiscoveriesRequestKt {
    static final JsonObject toJsonObject(Map.Entry<String, String> entry) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("friend_discovery_key", entry.getKey());
        jsonObject.addProperty("friend_name", entry.getValue());
        return jsonObject;
    }
}
