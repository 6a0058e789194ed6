/*
 * Singleton function object that calls onResult(null) on the CompletionHandler it is given.
 */
package com.sendbird.android.channel

import com.sendbird.android.handler.CompletionHandler

internal object FeedChannelMarkAsReadClosure2 : (CompletionHandler) -> Unit {
    override fun invoke(it: CompletionHandler) {
        it.onResult(null)
    }
}
