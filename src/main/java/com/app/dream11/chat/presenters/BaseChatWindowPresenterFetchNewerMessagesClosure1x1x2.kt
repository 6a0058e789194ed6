/*
 * Handles a successful fetch of newer messages by clearing the bottom loading flags and appending
 * the page below the current list. Once the list holds the last message, it marks the messages as
 * read.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import kotlin.Function1

internal class BaseChatWindowPresenterFetchNewerMessagesClosure1x1x2(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
) : Function1<List<ChatMessageVM>, Unit> {
    override fun invoke(
        messages: List<ChatMessageVM>,
    ) {
        chatWindowVM.bottomPaginationVM.isLoading = false
        presenter.isPaginationMessageLoadingInProgress = false
        // The last page counts as reached when the fetch returned nothing or the list already
        // holds the last message. This runs before the new page is added, so it reflects the list
        // as it stood before this page.
        presenter.isLastPageInMemory = messages.isEmpty() || presenter.isListContainsLastMessage()
        presenter.addListOfMessages(
            messageList = messages,
            listDirection = ListDirection.BOTTOM,
            chatWindowVM = chatWindowVM,
            fromUserSendingMessage = false,
        )

        // This is checked again after adding, because the appended page may now contain the last
        // message.
        if (presenter.isListContainsLastMessage()) {
            presenter.markMessagesAsRead()
        }
    }
}
