package com.sendbird.android.internal.stats

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** One usage record the SDK keeps and uploads: its type and when it was taken. */
abstract class BaseStat(
    @SerializedName("type") val type: StatType,
    @SerializedName("ts") val ts: Long = System.currentTimeMillis(),
) {
    /** The upload form: type and time; subclasses add their "data". */
    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", ts)
    }
}
