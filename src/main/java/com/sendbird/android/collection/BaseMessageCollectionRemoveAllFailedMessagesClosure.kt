/*
 * Hands the captured exception to a completion handler as its only result, so the handler always
 * sees an error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

internal class BaseMessageCollectionRemoveAllFailedMessagesClosure(
    private val se: SendbirdException,
) : (CompletionHandler) -> Unit {
    override fun invoke(it: CompletionHandler) {
        it.onResult(se)
    }
}
