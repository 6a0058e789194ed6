/*
 * Applies a newly fetched message chunk to a group channel and reacts only when the channel
 * reports that its chunk changed: it then sets the shared flag and upserts the sync's channel into
 * the channel cache.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageChunk
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class ChannelChunkUpdater(
    private val newChunk: MessageChunk?,
    private val isChunkExtended: Ref.BooleanRef,
    private val sync: MessageSync,
) : Function1<GroupChannel, Unit> {
    override fun invoke(channel: GroupChannel) {
        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "currentChunk: ${channel.messageChunk}, newMessageChunk: $newChunk"
        )
        val isUpdated = channel.updateMessageChunk(newChunk)
        if (isUpdated) {
            // This is set only to true and never cleared here, so the caller's flag stays true
            // once any invocation merges a chunk.
            isChunkExtended.element = true
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "mergedChunk: ${channel.messageChunk}")
            sync.channelManager.channelCacheManager.upsertChannel(sync.channel)
        }
    }
}
