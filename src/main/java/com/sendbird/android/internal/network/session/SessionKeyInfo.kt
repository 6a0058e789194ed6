/*
 * Carries a session key together with the services it covers, converting it to and from a JSON
 * object. toJson writes the services as a single comma-joined string of their values, and fromJson
 * splits that string back into services.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal class SessionKeyInfo(
    val sessionKey: String,
    val services: List<Service>,
) {
    fun toJson(): JsonObject {
        return JsonObject().also {
            it.addProperty("session_key", sessionKey)
            // Example: two services whose values are "x" and "y" are written as "x,y".
            it.addProperty("services", services.joinToString(",") { service -> service.value })
        }
    }

    companion object {
        fun fromJson(json: JsonObject): SessionKeyInfo? {
            val sessionKey = json.getStringOrNull("session_key")
            val services = json.getStringOrNull("services")?.split(",")?.let {
                // Names that Service.from cannot resolve are dropped, so the list may be shorter
                // than the stored string.
                it.mapNotNull { name -> Service.from(name) }
            }

            // A missing session_key or services property yields null, not a partial object.
            return if (sessionKey == null || services == null) {
                null
            } else {
                SessionKeyInfo(
                    sessionKey = sessionKey,
                    services = services
                )
            }
        }
    }
}
