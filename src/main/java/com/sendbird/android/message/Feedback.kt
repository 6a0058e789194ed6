package com.sendbird.android.message

import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

/**
 * Defines a customer's rating (like or dislike) and textual feedback about the quality of service.
 */
public data class Feedback(
    /**
     * Gets the `Feedback` ID. Use this ID to record the feedback.
     */
    public val id: Long,

    /**
     * Gets the `FeedbackRating` object that represents the user's rating (thumbs up or thumbs down).
     */
    public val rating: FeedbackRating,

    /**
     * Gets the feedback comment provided by the user.
     */
    public val comment: String?,
) {

    /**
     * Serializes this feedback; the rating goes out as its value string, and a null comment leaves
     * the key out entirely.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("rating", rating.value)
            addIfNonNull("comment", comment)
        }
    }

    internal companion object {
        /**
         * Returns null when "id" or "rating" is missing, or when the rating string is not
         * recognized by FeedbackRating.from.
         */
        internal fun create(obj: JsonObject): Feedback? {
            return Feedback(
                id = obj.getLongOrNull("id") ?: return null,
                rating = FeedbackRating.from(obj.getStringOrNull("rating") ?: return null) ?: return null,
                comment = obj.getStringOrNull("comment"),
            )
        }
    }
}
