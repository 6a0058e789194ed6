/*
 * Calls a remove-failed-messages handler with null in place of a result and the captured exception
 * as the error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class BaseMessageCollectionRemoveFailedMessagesClosure(private val se: SendbirdException) :
    (RemoveFailedMessagesHandler) -> Unit {
    override fun invoke(it: RemoveFailedMessagesHandler) {
        it.onResult(null, se)
    }
}
