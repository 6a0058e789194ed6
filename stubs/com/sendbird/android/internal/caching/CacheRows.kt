// Stand-in for the chat SDK's internal row conversions (SDK core not in the tree): a cached channel is
// its serialized form plus the indexed columns of sendbird_channel_table.
package com.sendbird.android.internal.caching

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

/** The channel_table row of [this] channel. */
fun BaseChannel.toContentValues(): ContentValues = ContentValues().apply {
    put("channel_url", url)
    put("channel_type", channelType.value)
    put("created_at", createdAt)
    put("custom_type", customType)
    put("channel_name", name)
    put("is_frozen", if (isFrozen) 1 else 0)
    if (this@toContentValues is GroupChannel) {
        put("is_super", if (isSuper) 1 else 0)
        put("is_public", if (isPublic) 1 else 0)
        put("member_count", memberCount)
        put("member_state", myMemberState.name.lowercase())
        val last = lastMessage
        put("has_last_message", if (last != null) 1 else 0)
        put("last_message_ts", last?.createdAt ?: 0L)
        messageChunk?.let {
            put("synced_range_oldest", it.oldestTs); put("synced_range_latest", it.latestTs)
            put("synced_range_prev_done", if (it.prevSyncDone) 1 else 0)
        }
    }
    put("serialized_data", serialize())
}

/** Rebuilds the channel of the cursor's current row; null when the row can't be read. */
fun Cursor.toChannel(): BaseChannel? {
    val index = getColumnIndex("serialized_data")
    if (index < 0 || isNull(index)) return null
    val channel = BaseChannel.buildFromSerializedData(getBlob(index)) ?: return null
    if (channel is GroupChannel) {
        val o = getColumnIndex("synced_range_oldest"); val l = getColumnIndex("synced_range_latest")
        val p = getColumnIndex("synced_range_prev_done")
        if (o >= 0 && l >= 0 && !isNull(o) && !isNull(l)) {
            channel.updateMessageChunk(MessageChunk(getLong(o), getLong(l), p >= 0 && getInt(p) == 1))
        }
    }
    return channel
}

/** The entity of the cursor's current row, for the entity types the cache holds. */
inline fun <reified T> Cursor.toEntity(): T? = when (T::class) {
    BaseChannel::class -> toChannel() as T?
    else -> null
}
