/*
 * Filter that keeps only message events whose state is PENDING.
 */
package com.app.dream11.chat.sendbird

internal object BaseChatChannelShareFileMessageToGroupClosure : (ChatChannelMessageEvent) -> Boolean {
    override fun invoke(it: ChatChannelMessageEvent) = it.event == MessageEvent.PENDING
}
