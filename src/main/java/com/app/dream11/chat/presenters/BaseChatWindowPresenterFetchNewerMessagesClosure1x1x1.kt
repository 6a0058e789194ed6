/*
 * When the newer-messages fetch is subscribed, this marks both the bottom pagination view model
 * and the presenter as loading. The success and error handlers for that fetch clear both flags.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import kotlin.Function1
import io.reactivex.disposables.Disposable

internal class BaseChatWindowPresenterFetchNewerMessagesClosure1x1x1(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
) : Function1<Disposable, Unit> {
    override fun invoke(subscription: Disposable) {
        chatWindowVM.bottomPaginationVM.isLoading = true
        presenter.isPaginationMessageLoadingInProgress = true
    }
}
