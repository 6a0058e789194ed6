/*
 * Init-handler callback that rejects a repeated initialize by failing both result callbacks with
 * error code 800100.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import kotlin.jvm.internal.Lambda

internal class InitializeAlreadyInitializedNotifier(
    private val collection: BaseMessageCollection<*>
) : Lambda<Unit>(1), (MessageCollectionInitHandler) -> Unit {
    override fun invoke(it: MessageCollectionInitHandler) {
        // The cache callback fires before the API callback; both get null messages and an error
        // text naming the collection's class.
        it.onCacheResult(null, SendbirdException("${collection.className} is already initialized.", 800100))
        it.onApiResult(null, SendbirdException("${collection.className} is already initialized.", 800100))
    }
}
