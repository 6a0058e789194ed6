/*
 * Callback object that holds a FeedChannel or a SendbirdException and, when applied to a
 * FeedChannelCallbackHandler, calls its onResult with both values.
 */
package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FeedChannelCallbackHandler

internal class FeedChannelGetChannelCallback(
    private val channel: FeedChannel?,
    private val e: SendbirdException?,
) : (FeedChannelCallbackHandler) -> Unit {
    override fun invoke(it: FeedChannelCallbackHandler) {
        it.onResult(channel, e)
    }
}
