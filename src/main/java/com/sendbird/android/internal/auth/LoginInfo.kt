/*
 * Parses the server's login response JSON into typed fields once, at construction. The user,
 * connection config and app info are each built from the same whole object.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import com.sendbird.android.user.User

/**
 * Class for representing the login information.
 */
internal data class LoginInfo(
    val context: SendbirdContext,
    val json: JsonObject
) {
    val user = User(context, json)
    /**
     * sessionKey, eKey and newKey are null when getStringOrNull finds no value for their keys.
     */
    val sessionKey: String? = json.getStringOrNull("key")
    val eKey: String? = json.getStringOrNull("ekey")
    val newKey: String? = json.getStringOrNull("new_key")
    val connectionConfig = ConnectionConfig(json)
    val appInfo = AppInfo(json)
    /**
     * When the timestamp is absent it defaults to 0.
     */
    val deviceTokenLastDeletedAt: Long = json.getLongOrDefault("device_token_last_deleted_at", 0L)
    /**
     * An absent "services" array gives an empty list. Entries for which Service.from returns null
     * are dropped, so only recognised services remain.
     */
    val services = json.getAsStringList("services", listOf())
        .mapNotNull { Service.from(it) }
}
