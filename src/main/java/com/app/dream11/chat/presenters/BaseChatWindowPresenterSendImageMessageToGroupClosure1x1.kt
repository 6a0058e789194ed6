/*
 * Wraps an image send as a function from Boolean to an observable of message events, so it can
 * follow a Boolean-emitting step in a reactive chain.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.ObservableSource

internal class BaseChatWindowPresenterSendImageMessageToGroupClosure1x1(
    private val channel: IChatChannel,
    private val filePath: String,
    private val message: String?,
    private val type: String,
    private val serializedParentMessage: String?
) :
    (Boolean) -> ObservableSource<out ChatChannelMessageEvent?> {
    /**
     * The Boolean argument is unused; each call invokes sendFileMessage with the same captured
     * values.
     */
    override fun invoke(it: Boolean): ObservableSource<out ChatChannelMessageEvent?> {
        return channel.sendFileMessage(
            filePath,
            "Image",
            message,
            type,
            serializedParentMessage
        )
    }
}
