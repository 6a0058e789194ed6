/*
 * Wraps one pending child message in a callback that reports it to the captured collection as
 * added, with LOCAL_MESSAGE_PENDING_CREATED as the source.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage
import kotlin.jvm.internal.Lambda

internal class ApplyParentMessageNotifier(
    private val collection: BaseMessageCollection<*>,
    private val childMessage: BaseMessage
) : Lambda<Unit>(1), (BaseMessageCollection<*>) -> Unit {
    /**
     * The argument is ignored; the notice always goes to the collection given at construction.
     */
    override fun invoke(it: BaseMessageCollection<*>) {
        collection.notifyMessagesAdded(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            listOf(childMessage)
        )
    }
}
