/*
 * Records one websocket connection attempt. toJson puts the host, outcome, latency and error under
 * "data", next to the base class's type and time.
 */
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** One websocket connection attempt: host, whether it succeeded, its latency and error. */
internal class WebSocketConnectionStat(
    @SerializedName("host_url") private val hostUrl: String?,
    @SerializedName("success") private val success: Boolean,
    @SerializedName("latency") private val latency: Long,
    @SerializedName("error_code") private val errorCode: Int? = null,
    @SerializedName("error_description") private val errorDescription: String? = null,
) : DefaultStat(StatType.WS_CONNECT) {
    override fun toJson(): JsonObject = super.toJson().apply {
        add("data", JsonObject().apply {
            addProperty("host_url", hostUrl)
            addProperty("success", success)
            addProperty("latency", latency)
            // A null host or error field is stored as JsonNull, so every key appears for both
            // success and failure.
            addProperty("error_code", errorCode)
            addProperty("error_description", errorDescription)
        })
    }
}
