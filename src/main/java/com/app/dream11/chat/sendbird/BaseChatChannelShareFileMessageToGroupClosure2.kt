/*
 * Filter that keeps only message events marked MESSAGE_SENT and drops every other state.
 */
package com.app.dream11.chat.sendbird

internal object BaseChatChannelShareFileMessageToGroupClosure2 : (ChatChannelMessageEvent) -> Boolean {
    override fun invoke(it: ChatChannelMessageEvent) = it.event == MessageEvent.MESSAGE_SENT
}
