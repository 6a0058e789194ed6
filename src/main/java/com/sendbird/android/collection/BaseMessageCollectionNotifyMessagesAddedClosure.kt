/*
 * Tells a collection handler that messages were added, passing the channel, the list and a context
 * that fits the handler's kind.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class BaseMessageCollectionNotifyMessagesAddedClosure(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>,
) : (BaseMessageCollectionHandler<*, *, *>) -> Unit {
    override fun invoke(handler: BaseMessageCollectionHandler<*, *, *>) {
        // A call happens only for a group channel with a message collection handler or a feed
        // channel with a notification handler; other pairings do nothing.
        if (handler is MessageCollectionHandler) {
            if (channel is GroupChannel) {
                // The list must hold at least one message, because the first message's sending
                // status is used as the status of the whole batch.
                handler.onMessagesAdded(
                    context = MessageContext(
                        collectionEventSource = collectionEventSource,
                        messagesSendingStatus = messages[0].sendingStatus
                    ),
                    channel = channel, messages = messages,
                )
            }
        } else if (handler is NotificationCollectionHandler) {
            if (channel is FeedChannel) {
                handler.onMessagesAdded(
                    context = NotificationContext(collectionEventSource),
                    channel = channel,
                    messages = messages
                )
            }
        }
    }
}
