/*
 * Callback that reports messages gained while filling the next-side gap to the collection as
 * added, with MESSAGE_FILL as the source.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage
import kotlin.jvm.internal.Lambda

internal class FillNextGapAddedNotifier(
    private val collection: BaseMessageCollection<*>,
    private val localExcludedMessages: List<BaseMessage>
) : Lambda<Unit>(1), (BaseMessageCollection<*>) -> Unit {
    /**
     * The argument is unused; the captured collection and list get the notice.
     */
    override fun invoke(it: BaseMessageCollection<*>) {
        collection.notifyMessagesAdded(
            CollectionEventSource.MESSAGE_FILL,
            localExcludedMessages
        )
    }
}
