/*
 * Records one action on a notification message. toJson nests its template, channel, tags, message
 * id, source, timestamp and topic under "data", next to the base class's type and time.
 */
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** A notification event (impression, click, custom topic) on one notification message. */
internal class NotificationStat(
    @SerializedName("action") private val action: String,
    @SerializedName("template_key") private val templateKey: String?,
    @SerializedName("channel_url") private val channelUrl: String,
    @SerializedName("tags") private val tags: List<String>,
    @SerializedName("message_id") private val messageId: Long,
    @SerializedName("source") private val source: String,
    @SerializedName("message_ts") private val messageTs: Long,
    @SerializedName("topic") private val topic: String? = null,
) : DefaultStat(StatType.NOTIFICATION_STATS) {
    override fun toJson(): JsonObject = super.toJson().apply {
        add("data", JsonObject().apply {
            addProperty("action", action)
            addProperty("template_key", templateKey)
            addProperty("channel_url", channelUrl)
            // Tags become a JSON array in list order; an empty list gives [].
            add("tags", com.google.gson.JsonArray().apply { tags.forEach { add(it) } })
            addProperty("message_id", messageId)
            addProperty("source", source)
            addProperty("message_ts", messageTs)
            // topic defaults to null and is then stored as JsonNull, so the key is present even
            // for actions that have no topic.
            addProperty("topic", topic)
        })
    }
}
