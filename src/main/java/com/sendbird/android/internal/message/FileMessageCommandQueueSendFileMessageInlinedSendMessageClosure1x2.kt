package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseChannelHandler

/** Notifies a channel handler that the channel has changed. */
internal class FileMessageCommandQueueSendFileMessageInlinedSendMessageClosure1x2(
    private val channel: BaseChannel,
) : (BaseChannelHandler) -> Unit {
    /**
     * Passed to each registered channel handler so it receives the changed channel.
     */
    override fun invoke(handler: BaseChannelHandler) {
        handler.onChannelChanged(channel)
    }
}
