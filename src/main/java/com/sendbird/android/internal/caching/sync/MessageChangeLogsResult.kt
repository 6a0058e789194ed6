/*
 * Turns a message change-log JSON response for one channel into an immutable result. Updated
 * entries become message objects, deleted entries yield ids, and both feed one running maximum
 * timestamp. Paging flag and continuation token are read last, falling back to defaults when
 * absent.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.google.gson.JsonObject
import kotlin.math.max

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long
) {
    companion object {
        @Suppress("LongMethod")
        fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject
        ): MessageChangeLogsResult {
            // Latest timestamp seen among updated and deleted messages.
            val maxTimestampEx = AtomicLongEx(0L)
            // Entries the factory returns null for are dropped, so updatedMessages can be shorter
            // than the "updated" array.
            val updated = jsonObject.getAsJsonObjectList("updated", emptyList()).mapNotNull {
                MessageFactory.createMessage(context, channelManager, it, channel.url, channel.channelType)
            }.onEach {
                // Takes the later of createdAt and updatedAt; created 100 and edited 250
                // contributes 250.
                maxTimestampEx.setIfBigger(max(it.createdAt, it.updatedAt))
            }
            val deleted = jsonObject.getAsJsonObjectList("deleted", emptyList())
            // Deletions count toward the maximum even without a message_id; a deletion at 300
            // lifts the result above an edit at 250.
            deleted.forEach { deletedChangeLog ->
                deletedChangeLog.getLongOrNull("deleted_at")?.let {
                    maxTimestampEx.setIfBigger(it)
                }
            }
            // Entries lacking message_id are skipped, so ids need not match deleted entries one to
            // one.
            val deletedMessageIds = deleted.mapNotNull { it.getLongOrNull("message_id") }
            // With no updates and no dated deletions, latestUpdatedTs stays at its starting 0.
            return MessageChangeLogsResult(
                updatedMessages = updated,
                deletedMessageIds = deletedMessageIds,
                hasMore = jsonObject.getBooleanOrDefault("has_more", false),
                token = jsonObject.getStringOrDefault("next", ""),
                latestUpdatedTs = maxTimestampEx.get()
            )
        }
    }
}
