/*
 * Takes a typing flag for the captured channel and, only when it is true, ends typing on its group
 * channel.
 */
package com.app.dream11.chat.sendbird

internal class BaseChatChannelInitializeChannelClosure1x1(private val channel: BaseChatChannel) : (Boolean) -> Unit {
    override fun invoke(isTyping: Boolean) {
        if (isTyping) {
            channel.groupChannel.endTyping()
        }
    }
}
