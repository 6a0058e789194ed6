/*
 * When the parent-message page fetch succeeds, this resets only the top pagination loading flag
 * and the presenter's in-progress flag, and leaves the message list unchanged.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import kotlin.Function1

internal class BaseChatWindowPresenterFetchParentMessagePageAndHighlightClosure1x2(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
) : Function1<List<ChatMessageVM>, Unit> {
    override fun invoke(
        messages: List<ChatMessageVM>,
    ) {
        chatWindowVM.topPaginationVM.isLoading = false
        presenter.isPaginationMessageLoadingInProgress = false
    }
}
