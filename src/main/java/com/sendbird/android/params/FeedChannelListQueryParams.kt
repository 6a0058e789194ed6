/*
 * Carries limit and includeEmpty for listing feed channels, and maps them to and from JSON under
 * the keys limit and include_empty.
 */
package com.sendbird.android.params

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrDefault
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal class FeedChannelListQueryParams @JvmOverloads constructor(
    var includeEmpty: Boolean = false,
    var limit: Int = 20
) {
    internal companion object {
        /**
         * Absent keys fall back to 20 and true, so parsing {} gives includeEmpty = true, unlike
         * the constructor's false.
         */
        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            return FeedChannelListQueryParams(
                limit = obj.getIntOrDefault("limit", 20),
                includeEmpty = obj.getBooleanOrDefault("include_empty", true)
            )
        }
    }

    fun copy(
        includeEmpty: Boolean = this.includeEmpty,
        limit: Int = this.limit
    ): FeedChannelListQueryParams {
        return FeedChannelListQueryParams(includeEmpty, limit)
    }

    /**
     * Uses the keys that fromJson reads, so a round trip keeps both values.
     */
    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("limit", limit)
            addProperty("include_empty", includeEmpty)
        }
    }
}
