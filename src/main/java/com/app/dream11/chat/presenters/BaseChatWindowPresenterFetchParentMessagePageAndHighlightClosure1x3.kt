/*
 * When the parent-message page fetch fails, this clears the top loading flags and reports the
 * error nowhere else.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import kotlin.Function1

internal class BaseChatWindowPresenterFetchParentMessagePageAndHighlightClosure1x3(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
) : Function1<Throwable, Unit> {
    override fun invoke(
        error: Throwable,
    ) {
        chatWindowVM.topPaginationVM.isLoading = false
        presenter.isPaginationMessageLoadingInProgress = false
    }
}
