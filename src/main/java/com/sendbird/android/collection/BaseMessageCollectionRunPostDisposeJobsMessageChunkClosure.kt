/*
 * Reads a group channel's message chunk; the result is nullable, so callers must handle channels
 * without one.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object BaseMessageCollectionRunPostDisposeJobsMessageChunkClosure : (GroupChannel) -> MessageChunk? {
    override fun invoke(channel: GroupChannel): MessageChunk? {
        return channel.messageChunk
    }
}
