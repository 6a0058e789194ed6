/*
 * Delivers the outcome of an initialize API load to the handler. It reads the error and the result
 * from atomic references that must be filled before it runs.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

internal class InitializeApiDoneNotifier(
    private val apiError: AtomicReference<SendbirdException>,
    private val collection: BaseMessageCollection<*>,
    private val handler: MessageCollectionInitHandler?,
    private val apiLoadResult: AtomicReference<LoadResult>
) : Lambda<Unit>(1), (BaseMessageCollection<*>) -> Unit {
    override fun invoke(it: BaseMessageCollection<*>) {
        // A stored error takes precedence: the handler gets null messages and apiLoadResult is not
        // read.
        when (val error = apiError.get()) {
            null -> {
                // The data set change is announced before the handler sees the loaded messages.
                collection.notifyDataSetChanged()
                handler?.onApiResult(apiLoadResult.get().messages, null)

                // When apiError is null, apiLoadResult must hold a result. Messages upserted to
                // sent are reported as updated only after onApiResult, and nothing is sent when
                // the list is empty.
                val upsertToSentMessages = apiLoadResult.get().upsertToSentMessages
                if (upsertToSentMessages.isNotEmpty()) {
                    collection.notifyMessagesUpdated(
                        CollectionEventSource.EVENT_MESSAGE_SENT,
                        upsertToSentMessages
                    )
                }
            }
            else -> handler?.onApiResult(null, error)
        }
    }
}
