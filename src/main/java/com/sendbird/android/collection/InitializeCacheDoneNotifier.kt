/*
 * Delivers the outcome of loading cached messages to the init handler. Success or failure depends
 * on whether the cache error reference holds a value.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

internal class InitializeCacheDoneNotifier(
    private val cacheError: AtomicReference<SendbirdException>,
    private val collection: BaseMessageCollection<*>,
    private val handler: MessageCollectionInitHandler?
) : Lambda<Unit>(1), (BaseMessageCollection<*>) -> Unit {
    override fun invoke(it: BaseMessageCollection<*>) {
        when (val error = cacheError.get()) {
            null -> {
                // Unlike the API path, this passes true to notifyDataSetChanged.
                collection.notifyDataSetChanged(true)
                // The handler receives the list returned by cachedMessages.copyToList().
                handler?.onCacheResult(collection.cachedMessages.copyToList(), null)
            }
            else -> handler?.onCacheResult(null, error)
        }
    }
}
