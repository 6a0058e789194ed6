/*
 * Reports the result of loading the next page of messages to a BaseMessagesHandler. It reads an
 * error reference and a result reference that must be set before it runs.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

internal class LoadNextDoneNotifier(
    private val errorRef: AtomicReference<SendbirdException>,
    private val collection: BaseMessageCollection<*>,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>
) : Lambda<Unit>(1), (BaseMessageCollection<*>) -> Unit {
    override fun invoke(it: BaseMessageCollection<*>) {
        // A stored error short-circuits: loadResult is not read and the handler gets null messages
        // with that error.
        when (val error = errorRef.get()) {
            null -> {
                collection.notifyDataSetChanged()
                handler?.onResult(loadResult.get().messages, null)

                // After the handler gets its messages, any upserted to sent are logged and
                // reported as updated. An empty list sends nothing.
                val upsertToSentMessages = loadResult.get().upsertToSentMessages
                if (upsertToSentMessages.isNotEmpty()) {
                    Logger.d("notify updated (SENT)")
                    collection.notifyMessagesUpdated(
                        CollectionEventSource.EVENT_MESSAGE_SENT,
                        upsertToSentMessages
                    )
                }
            }
            else -> {
                // No data set change is announced on failure.
                handler?.onResult(null, error)
            }
        }
    }
}
