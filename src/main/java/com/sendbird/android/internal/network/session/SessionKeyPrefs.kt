package com.sendbird.android.internal.network.session

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Keeps the last session key of the logged-in user in the app's private preferences, so a restart
 * can reconnect with it; the entry holds the user id it belongs to.
 */
internal class SessionKeyPrefs(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.sendbird.sdk.messaging.session_key", Context.MODE_PRIVATE)

    fun saveSessionKey(userId: String, info: SessionKeyInfo) {
        val json = info.toJson().also { it.addProperty("user_id", userId) }
        prefs.edit().putString(KEY, json.toString()).apply()
    }

    /** The saved key info when it belongs to [userId], else null. */
    fun decryptedSessionKey(userId: String): SessionKeyInfo? {
        val json = savedJson() ?: return null
        if (json.get("user_id")?.asString != userId) return null
        return SessionKeyInfo.fromJson(json)
    }

    /** The saved session key, whoever it belongs to. */
    fun savedKey(): String? = savedJson()?.let { SessionKeyInfo.fromJson(it)?.sessionKey }

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    private fun savedJson(): JsonObject? {
        val raw = prefs.getString(KEY, null) ?: return null
        return try {
            JsonParser.parseString(raw).asJsonObject
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        const val KEY = "session_key_info"
    }
}
