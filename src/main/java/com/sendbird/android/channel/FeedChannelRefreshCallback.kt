/*
 * Carries the outcome of a refresh, a FeedChannel or a SendbirdException, and passes both
 * unchanged to onResult of the FeedChannelCallbackHandler it is invoked with.
 */
package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FeedChannelCallbackHandler

internal class FeedChannelRefreshCallback(
    private val channel: FeedChannel?,
    private val e: SendbirdException?
) : (FeedChannelCallbackHandler) -> Unit {
    override fun invoke(it: FeedChannelCallbackHandler) {
        it.onResult(channel, e)
    }
}
