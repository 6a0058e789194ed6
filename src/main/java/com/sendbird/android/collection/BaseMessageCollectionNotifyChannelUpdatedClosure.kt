/*
 * Tells a collection handler that a channel was updated, but only when the channel's type matches
 * the kind of handler.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class BaseMessageCollectionNotifyChannelUpdatedClosure(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail,
) : (BaseMessageCollectionHandler<*, *, *>) -> Unit {
    /**
     * A message collection handler is called only for a group channel, a notification handler only
     * for a feed channel; every other pairing, including an unrelated handler type, is dropped
     * without a call.
     */
    override fun invoke(handler: BaseMessageCollectionHandler<*, *, *>) {
        if (handler is MessageCollectionHandler) {
            if (channel is GroupChannel) {
                handler.onChannelUpdated(
                    context = GroupChannelContext(
                        collectionEventSource = collectionEventSource,
                        eventDetail = eventDetail
                    ),
                    channel = channel
                )
            }
        } else if (handler is NotificationCollectionHandler) {
            if (channel is FeedChannel) {
                // Notification handlers get a feed channel context built from the same source and
                // detail.
                handler.onChannelUpdated(
                    context = FeedChannelContext(collectionEventSource, eventDetail),
                    channel = channel
                )
            }
        }
    }
}
