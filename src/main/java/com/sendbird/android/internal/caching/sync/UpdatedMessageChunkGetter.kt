/*
 * A stateless function object that returns a group channel's current message chunk, or null when
 * the channel has none.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk
import kotlin.jvm.functions.Function1

internal object UpdatedMessageChunkGetter : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(channel: GroupChannel): MessageChunk? = channel.messageChunk
}
