/*
 * Wraps a fixed exception-or-null result as a function that delivers it to a handler's onResult.
 */
package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

internal class RefreshResultCallback(private val e: SendbirdException?) : (CompletionHandler) -> Unit {
    override fun invoke(handler: CompletionHandler) {
        handler.onResult(e)
    }

}
