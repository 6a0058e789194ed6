/*
 * When the older-messages fetch is subscribed, this marks the top pagination view model and the
 * presenter as loading. It also posts a DataViewEvent carrying code 26 and no payload.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import kotlin.Function1
import o.DataViewEvent
import io.reactivex.disposables.Disposable

internal class BaseChatWindowPresenterFetchOlderMessagesClosure1x1x1(
    private val chatWindowVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
) : Function1<Disposable, Unit> {
    override fun invoke(subscription: Disposable) {
        chatWindowVM.topPaginationVM.isLoading = true
        presenter.isPaginationMessageLoadingInProgress = true
        presenter.postDataViewEvent(DataViewEvent(26, null))
    }
}
