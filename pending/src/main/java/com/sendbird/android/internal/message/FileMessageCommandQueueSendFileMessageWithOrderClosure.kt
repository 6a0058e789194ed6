/*
 * Runs when a queued file message finishes sending: it passes the result to that item's own
 * handler, then clears the channel's sending flag and asks the queue to continue the channel.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseFileMessage

internal class FileMessageCommandQueueSendFileMessageWithOrderClosure(
    private val item: FileMessageCommandQueue.Item,
    private val queue: FileMessageCommandQueue,
    private val channel: BaseChannel
) : (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit {

    override fun invoke(result: Either<BaseFileMessage, SendbirdException>, fromApi: Boolean) {
        Logger.dev("sendFileMessageWithOrder: onSent $result, fromApi=$fromApi")
        item.handler.invoke(result, fromApi)

        // The flag is reset before sendFileMessageWithOrder is called again for this channel, so
        // that call sees the channel as not sending.
        queue.isSendingFileMessageMap[channel] = false
        queue.sendFileMessageWithOrder(channel)
    }
}
