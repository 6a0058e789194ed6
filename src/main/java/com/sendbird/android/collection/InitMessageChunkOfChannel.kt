/*
 * Stateless singleton function that returns a group channel's message chunk, which is null when
 * the channel holds none.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk
import kotlin.jvm.internal.Lambda

internal object InitMessageChunkOfChannel : Lambda<MessageChunk?>(1), (GroupChannel) -> MessageChunk? {
    override fun invoke(it: GroupChannel) = it.messageChunk
}
