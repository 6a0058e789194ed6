/*
 * Checks whether the channel's current message chunk already covers the target timestamp and, if
 * so, clears the shared flag so the caller's loop stops.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class TargetChunkFinder(
    private val targetTs: Long,
    private val runLoopAgain: Ref.BooleanRef,
) : Function1<GroupChannel, Unit> {
    override fun invoke(channel: GroupChannel) {
        val chunk = channel.messageChunk
        if (chunk != null && chunk.contains(targetTs)) {
            runLoopAgain.element = false
        }
    }
}
