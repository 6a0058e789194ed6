/*
 * Reads a group channel's message chunk, which may be null, as a function object.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.GroupChannel

internal object SqlcipherMessageDaoImplGetCountInChunkMessageChunkClosure : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(it: GroupChannel): MessageChunk? = it.messageChunk
}
