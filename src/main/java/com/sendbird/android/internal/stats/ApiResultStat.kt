/*
 * Records the outcome of one REST call. toJson nests the call's fields under "data", next to the
 * type and time that the base class writes.
 */
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** One REST call: endpoint, method, whether it succeeded, its latency and error. */
internal class ApiResultStat(
    @SerializedName("endpoint") private val endpoint: String,
    @SerializedName("method") private val method: String,
    @SerializedName("success") private val success: Boolean,
    @SerializedName("latency") private val latency: Long,
    @SerializedName("error_code") private val errorCode: Int? = null,
    @SerializedName("error_description") private val errorDescription: String? = null,
) : DefaultStat(StatType.API_RESULT) {
    override fun toJson(): JsonObject = super.toJson().apply {
        add("data", JsonObject().apply {
            addProperty("endpoint", endpoint)
            addProperty("method", method)
            addProperty("success", success)
            addProperty("latency", latency)
            // A null error code or description is stored as JsonNull, so both keys are present on
            // successful calls too.
            addProperty("error_code", errorCode)
            addProperty("error_description", errorDescription)
        })
    }
}
