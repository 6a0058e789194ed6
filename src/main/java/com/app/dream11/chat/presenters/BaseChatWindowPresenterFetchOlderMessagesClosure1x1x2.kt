/*
 * Handles a successful fetch of older messages by clearing the top loading flags and inserting the
 * page above the current list. It then decides whether more older pages may be requested.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import kotlin.Function1

internal class BaseChatWindowPresenterFetchOlderMessagesClosure1x1x2(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
    private val chatChannel: IChatChannel,
) : Function1<List<ChatMessageVM>, Unit> {
    override fun invoke(
        listOfMessages: List<ChatMessageVM>,
    ) {
        chatWindowVM.topPaginationVM.isLoading = false
        presenter.isPaginationMessageLoadingInProgress = false
        presenter.addListOfMessages(
            messageList = listOfMessages,
            listDirection = ListDirection.TOP,
            chatWindowVM = chatWindowVM,
            fromUserSendingMessage = false,
        )
        // Top pagination stays enabled only when a full page arrived. For example, with a
        // messageResultPageSize of 20, a 20-message result keeps it on, while 12 messages (or 0)
        // turns it off and treats the oldest page as reached.
        presenter.isTopPaginationEnable =
            listOfMessages.size == chatChannel.messageResultPageSize
    }
}
