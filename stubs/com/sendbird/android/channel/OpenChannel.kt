// Stand-in for the chat SDK's public OpenChannel (not served): the app uses no open channels; the SDK's
// cache parts only test for this type (open channels are never cached).
package com.sendbird.android.channel

class OpenChannel internal constructor(url: String) : BaseChannel(url) {
    override val channelType: ChannelType get() = ChannelType.OPEN
}
