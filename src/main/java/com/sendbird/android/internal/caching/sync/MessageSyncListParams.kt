@file:JvmName("MessageSyncListParams")
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams

/**
 * The params of one back-sync page: [fetchLimit] messages in [direction] from the base timestamp,
 * the message at the base timestamp included, no type or custom-type filter.
 */
internal fun createMessageListParamsWithoutFilter(direction: MessageSync.Direction, fetchLimit: Int): MessageListParams =
    MessageListParams().apply {
        previousResultSize = if (direction == MessageSync.Direction.PREV) fetchLimit else 0
        nextResultSize = if (direction == MessageSync.Direction.NEXT) fetchLimit else 0
        isInclusive = true
        isReverse = false
    }

/** Messages of a page created before [ts]. */
internal fun MessageListParams.countLessThanTsMessages(messages: List<BaseMessage>, ts: Long): Int =
    messages.count { it.createdAt < ts }

/** Messages of a page created after [ts]. */
internal fun MessageListParams.countGreaterThanTsMessages(messages: List<BaseMessage>, ts: Long): Int =
    messages.count { it.createdAt > ts }

/**
 * Puts [chunk] in place of the channel's chunk. The stand-in channel's chunk is set only through
 * updateMessageChunk, which replaces a chunk older than [chunk], the one case this is called for.
 */
internal fun GroupChannel.resetMessageChunk(chunk: MessageChunk) {
    updateMessageChunk(chunk)
}
