/*
 * Pairs a list of messages with the chat event it belongs to.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage

data class ChatData(
    val messages: List<IMessage>,
    val event: ChatEvent
)
