package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import kotlin.Function1 as Callback1
import io.reactivex.disposables.Disposable as SubscriptionHandle

internal class BaseChatWindowPresenterFetchNewerMessagesClosure1x1x1(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
) : Callback1<SubscriptionHandle, Unit> {
    /**
     * Runs when the newer-page subscription starts; the progress flag set here blocks overlapping
     * pagination.
     */
    override fun invoke(subscription: SubscriptionHandle) {
        chatWindowVM.bottomPaginationVM.isLoading = true
        presenter.isPaginationMessageLoadingInProgress = true
    }
}
