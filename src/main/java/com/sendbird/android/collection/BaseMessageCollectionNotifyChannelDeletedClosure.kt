/*
 * Tells a collection handler that a channel was deleted, wrapping the event source and detail in a
 * context whose type matches the handler's kind.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class BaseMessageCollectionNotifyChannelDeletedClosure(
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail,
    private val channelUrl: String,
) : (BaseMessageCollectionHandler<*, *, *>) -> Unit {
    /**
     * Message collection handlers get a group channel context and notification handlers a feed
     * channel context; any other handler type receives no call at all.
     */
    override fun invoke(handler: BaseMessageCollectionHandler<*, *, *>) {
        if (handler is MessageCollectionHandler) {
            handler.onChannelDeleted(
                context = GroupChannelContext(
                    collectionEventSource = collectionEventSource,
                    eventDetail = eventDetail
                ),
                channelUrl = channelUrl
            )
        } else if (handler is NotificationCollectionHandler) {
            handler.onChannelDeleted(
                context = FeedChannelContext(collectionEventSource, eventDetail),
                channelUrl = channelUrl
            )
        }
    }
}
