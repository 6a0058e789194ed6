/*
 * Singleton init-handler callback that fails both result callbacks with code 800600 when the
 * collection has been disposed.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import kotlin.jvm.internal.Lambda

internal object InitializeDisposedNotifier : Lambda<Unit>(1), (MessageCollectionInitHandler) -> Unit {
    override fun invoke(it: MessageCollectionInitHandler) {
        // The cache result is reported first; both callbacks get null messages.
        it.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
        it.onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
    }
}
