/*
 * Applies the chunks fetched during a sync run to a group channel, and writes the channel to the
 * channel cache only when that update reports a change.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.sync.MessageSyncChunkParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams

internal class MessageSyncRunnerBackSyncFromFetchClosure(
    private val params: MessageSyncParams,
    private val runner: MessageSyncRunner,
    private val channel: BaseChannel,
) : Function1<GroupChannel, Unit> {
    override fun invoke(receiver: GroupChannel) {
        // The cast throws ClassCastException unless params is a MessageSyncChunkParams.
        val messageChunk = (params as MessageSyncChunkParams).getFetchedChunks()
        // When updateMessageChunk returns false, the cache write is skipped.
        if (receiver.updateMessageChunk(messageChunk)) {
            runner.channelManager.channelCacheManager.upsertChannel(channel)
        }
    }
}
