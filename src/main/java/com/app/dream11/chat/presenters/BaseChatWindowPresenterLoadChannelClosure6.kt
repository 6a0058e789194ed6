/*
 * Handles a failed channel load by setting the page's error state, hiding the progress bar and
 * notifying the presenter. It also tracks a chat-open-failed event with the flow state's source
 * name and logs the exception.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.model.ErrorModel
import kotlin.Function1
import common.ErrorLogger

internal class BaseChatWindowPresenterLoadChannelClosure6(
    private val pageVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        pageVM.shouldShowErrorState.set(true)
        presenter.showHideProgressBar(false)
        presenter.onChannelError(e)
        presenter.chatEventHelper.trackChatOpenFailedEvent(
            presenter.getSourceNameFromFlowState(),
        )
        // Only ErrorModel failures also send the group-open-failed event. It carries the chat URL
        // when the flow state is a BaseChatFlowState, and null otherwise.
        if (e is ErrorModel) {
            presenter.chatEventHelper.sendGroupOpenFailedEvent(
                e,
                (presenter.flowState as? BaseChatFlowState)?.chatUrl,
            )
        }
        ErrorLogger.logException(e)
    }
}
