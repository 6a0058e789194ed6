/*
 * Holds a FeedChannel and, when invoked on a BaseChannelHandler, notifies it through
 * onChannelChanged with that stored channel.
 */
package com.sendbird.android.channel

import com.sendbird.android.handler.BaseChannelHandler

internal class FeedChannelMarkAsReadClosure3x1x1x1(private val channel: FeedChannel) :
    (BaseChannelHandler) -> Unit {
    override fun invoke(handler: BaseChannelHandler) {
        handler.onChannelChanged(channel)
    }
}
