/*
 * Keeps a separate FIFO queue of pending file messages for each channel and sends them one at a
 * time through the channel manager's request queue. enqueue appends an item and then calls
 * sendFileMessageWithOrder, which claims the channel's sending flag and sends the head item only
 * once its command is set. A head item without a command holds back every later item in that
 * channel. After a send is dispatched the flag stays true, so later calls return early until it is
 * set back to false.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

/** Ensures that file messages are sent in the order they were created. */
internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager,
) {
    /**
     * One queued file message; its command is null until the message is ready to send, and the
     * handler receives the result and a progress-completed flag.
     */
    internal data class Item(
        val pendingMessage: BaseFileMessage,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, progressCompleted: Boolean) -> Unit,
    ) {
        /**
         * Shows only the request id of the pending message rather than the whole message.
         */
        override fun toString(): String {
            return "Item(requestId=${pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
        }

        /**
         * Compares all four properties, so remove() and queue.remove only match an item whose
         * handler and current command are both equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (pendingMessage != other.pendingMessage) return false
            if (useFallbackApi != other.useFallbackApi) return false
            if (command != other.command) return false
            if (handler != other.handler) return false

            return true
        }

        /**
         * Includes the mutable command, so the hash of an item changes once its command is
         * assigned.
         */
        override fun hashCode(): Int {
            var result = pendingMessage.hashCode()
            result = 31 * result + (if (useFallbackApi) 1 else 0)
            result = 31 * result + (command?.hashCode() ?: 0)
            result = 31 * result + handler.hashCode()
            return result
        }
    }

    /**
     * Holds one queue per channel, keyed by BaseChannel equality, and is created lazily by
     * enqueue.
     */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item>> =
        ConcurrentHashMap()

    /**
     * True while a send for the channel is in progress; a missing entry counts as not sending.
     */
    @JvmField
    internal val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    internal fun enqueue(channel: BaseChannel, item: Item) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        val queue = sendingFileMessagesMap[channel]
            ?: ConcurrentLinkedQueue<Item>().let { sendingFileMessagesMap.putIfAbsent(channel, it) ?: it }
        // Locks the queue so the add cannot interleave with the peek-then-remove step in
        // sendFileMessageWithOrder.
        synchronized(queue) { queue.add(item) }
        sendFileMessageWithOrder(channel)
    }

    internal fun remove(channel: BaseChannel, item: Item) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        // Does nothing if the channel has no queue or the item is already gone, for example after
        // it was taken off to be sent.
        sendingFileMessagesMap[channel]?.let { queue -> synchronized(queue) { queue.remove(item) } }
    }

    /**
     * Sends the oldest file message of the channel that has not yet been sent,
     * unless one is already being sent or its upload has not completed.
     */
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        // Locking on the queue object makes checking and setting the flag atomic across threads.
        synchronized(this) {
            if (isSendingFileMessageMap[channel] != true) {
                isSendingFileMessageMap[channel] = true
            } else {
                Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
                return
            }

            val queue = sendingFileMessagesMap[channel]
            if (queue == null) {
                Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
                return
            }

            val item = synchronized(queue) {
                val peeked = queue.peek()
                Logger.dev("sendFileMessageWithOrder: peeked: $peeked, ${peeked?.run { "reqId=${pendingMessage.requestId}, Ready=${command != null}" }}")
                // If the head is A with no command and B behind it is ready, nothing is sent and
                // the flag is cleared; B waits until A gets its command and this method runs
                // again.
                if (peeked?.command == null) {
                    Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $peeked")
                    isSendingFileMessageMap[channel] = false
                    return
                }
                // The item leaves the queue before it is sent, so a later remove() for it finds
                // nothing.
                queue.remove(peeked)
                peeked
            }
            item.command?.run {
                sendFileMessage(
                    channel,
                    this,
                    item,
                    FileMessageCommandQueueSendFileMessageWithOrderClosure(item, this@FileMessageCommandQueue, channel)
                )
            }
        }
    }

    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        handler: (Either<BaseFileMessage, SendbirdException>, progressCompleted: Boolean) -> Unit,
    ) {
        // The fallback handler is attached only for items that allow it; otherwise any previous
        // handler is cleared.
        command.fallbackApiHandler =
            if (!item.useFallbackApi) {
                null
            } else {
                val isOpenChannel = item.pendingMessage.isOpenChannel
                CommandFallbackApiHandler {
                    // The fallback builds an API request from the command, the open-channel flag
                    // and the current user, then sends it blocking.
                    sendFileMessageApiBlocking(command.toSendFileMessageRequest(isOpenChannel, context.currentUser))
                }
            }
        // The closure receives the outcome of the command sent through the channel manager's
        // request queue.
        channelManager.requestQueue.send(
            true,
            command,
            FileMessageCommandQueueSendFileMessageInlinedSendMessageClosure(command, channelManager, channel, handler),
        )
    }

    @Throws(SendbirdException::class)
    private fun sendFileMessageApiBlocking(request: SendFileMessageRequest): ReceivedFileMessageCommand {
        // get() blocks the calling thread, and any exception from sending or waiting is wrapped as
        // a SendbirdException.
        val response = try {
            context.requestQueue.send(request, request.requestId).get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }

        // A success value is turned back into a received file message command through its string
        // form; a failure rethrows its own exception.
        return when (response) {
            is Response.Success -> ReceivedFileMessageCommand(response.value.toString(), true)
            is Response.Failure -> throw response.e
        }
    }
}
