/*
 * Completes a completion handler with a null result, reporting no error.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.CompletionHandler

internal object BaseMessageCollectionRemoveAllFailedMessagesClosure2x1 : (CompletionHandler) -> Unit {
    override fun invoke(it: CompletionHandler) {
        it.onResult(null)
    }
}
