/*
 * Completes a load of earlier messages by reading a shared error and a shared load result, both
 * filled in before it runs, and reporting exactly one outcome to an optional handler.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import java.util.concurrent.atomic.AtomicReference

internal class BaseMessageCollectionLoadPreviousClosure2x2(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection<*>,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>,
) : (BaseMessageCollection<*>) -> Unit {
    /**
     * The passed collection is never read; the captured one is notified. With no error, the data
     * set change fires before the handler sees the messages.
     */
    override fun invoke(it: BaseMessageCollection<*>) {
        val e = errorRef.get()
        if (e == null) {
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)
            // Sent messages to upsert are reported as updates only when there is at least one.
            loadResult.get().upsertToSentMessages.apply {
                if (isNotEmpty()) {
                    collection.notifyMessagesUpdated(
                        collectionEventSource = CollectionEventSource.EVENT_MESSAGE_SENT,
                        messages = this
                    )
                }
            }
        } else {
            handler?.onResult(null, e)
        }
    }
}
