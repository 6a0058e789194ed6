/*
 * Handles a failed fetch of newer messages by clearing the bottom loading flags set on
 * subscription, then passing the error to onMessageLoadFailure. Without this reset, both flags
 * would stay set.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import kotlin.Function1

internal class BaseChatWindowPresenterFetchNewerMessagesClosure1x1x3(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
) : Function1<Throwable, Unit> {
    override fun invoke(
        error: Throwable,
    ) {
        chatWindowVM.bottomPaginationVM.isLoading = false
        presenter.isPaginationMessageLoadingInProgress = false
        presenter.onMessageLoadFailure(error)
    }
}
