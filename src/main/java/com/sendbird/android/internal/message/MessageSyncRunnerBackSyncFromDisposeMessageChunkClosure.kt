/*
 * Reads a group channel's message chunk, which may be null, as a reusable function object.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.GroupChannel

internal object MessageSyncRunnerBackSyncFromDisposeMessageChunkClosure : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(receiver: GroupChannel): MessageChunk? = receiver.messageChunk
}
