/*
 * Callback that reports the messages a previous-side gap fill upserted to sent as updated, tagged
 * EVENT_MESSAGE_SENT.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage
import kotlin.jvm.internal.Lambda

internal class FillPreviousGapUpdatedNotifier(
    private val collection: BaseMessageCollection<*>,
    private val upsertedToSentMessages: List<BaseMessage>
) : Lambda<Unit>(1), (BaseMessageCollection<*>) -> Unit {
    /**
     * The argument is ignored; the list is passed on even when it is empty.
     */
    override fun invoke(it: BaseMessageCollection<*>) {
        collection.notifyMessagesUpdated(
            CollectionEventSource.EVENT_MESSAGE_SENT,
            upsertedToSentMessages
        )
    }
}
