/*
 * Handles a page fetched around a target message. If the page contains the message with the given
 * timestamp, it replaces the current list with that page, highlights the message and scrolls to
 * it. Otherwise it posts an error string.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import kotlin.Function1

internal class BaseChatWindowPresenterFetchParentMessagePageAndHighlightClosure1x4(
    private val messageTimestamp: Long,
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
) : Function1<List<ChatMessageVM>, Unit> {
    override fun invoke(
        messages: List<ChatMessageVM>,
    ) {
        // Matching is by exact timestamp, so an empty page or one lacking that timestamp takes the
        // error branch.
        if (messages.firstOrNull { it.iMessage.messageTimestamp == messageTimestamp } != null) {
            // The view model list and messageMap are both cleared before adding, which keeps them
            // in step and drops the old window. isLastPageInMemory is reset because this page may
            // not reach the newest message.
            chatWindowVM.clearMessages()
            presenter.messageMap.clear()
            presenter.isLastPageInMemory = false
            presenter.addListOfMessages(
                messageList = messages,
                listDirection = ListDirection.TOP,
                chatWindowVM = chatWindowVM,
                fromUserSendingMessage = false,
            )
            // Top pagination is enabled only when the page size equals the channel's
            // prevNextMessagseResultSize. With no channel, it stays false.
            presenter.isTopPaginationEnable = presenter.chatChannel
                ?.let {
                    messages.size == it.prevNextMessagseResultSize
                } ?: false
            val messageIndex =
                presenter.chatWindowMessagingHelper.getMessageIndex(
                    messages = chatWindowVM.messages,
                    messageTimeStamp = messageTimestamp,
                )
            // An index of -1 means the timestamp was not found in the updated list, so nothing is
            // highlighted or scrolled. Otherwise the bottom-scroll button is shown and the list
            // scrolls to that index.
            if (messageIndex.first != -1) {
                messageIndex.second?.setMessageHighLightNeeded(true)
                presenter.updateScrollBottomButtonVisibility(true)
                presenter.scrollToPosition(messageIndex.first)
            }
        } else {
            // Posts the string resource as an error when the page lacks the target message.
            presenter.postError(
                presenter.resourceProvider.getString(2131887309),
            )
        }
    }
}
