/*
 * Handles Sendbird connection events for a chat window: every event updates the view model's
 * connected flag, which is true only on connection or reconnection success. After a reconnection,
 * if the presenter holds the last page and the view model has a last message, newer messages are
 * fetched, marked read, converted to message view models and appended at the bottom. The presenter
 * then checks for message changes.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.IMessageHandler

internal class BaseChatWindowPresenterSubscribeForConnectionEventsClosure(
    private val pageVM: BaseChatWindowVM,
    private val presenter: BaseChatWindowPresenter<*>
) : (ConnectionEvent?) -> Unit {
    override fun invoke(event: ConnectionEvent?) {
        // A null event, or any other kind of event, sets the flag to false.
        pageVM.isConnectedWithSendbird.set(
            event == ConnectionEvent.CONNECTION_SUCCESS ||
                event == ConnectionEvent.RECONNECTION_SUCCESS
            )
        if (event == ConnectionEvent.RECONNECTION_SUCCESS) {
            // After reconnecting, load the messages newer than the last one shown
            if (presenter.isLastPageInMemory) {
                pageVM.getLastMessage()?.let { lastMsg ->
                    presenter.chatChannel?.fetchNextMessages(
                        lastMsg.iMessage.messageTimestamp,
                        presenter.socialFeature.initSettings
                    )?.subscribe({ messageList ->
                        presenter.markMessagesAsRead()
                        // An absent user yields an empty user id here.
                        val messageVmList = presenter.chatWindowMessagingHelper
                            .convertToMessageVM(
                                messageList,
                                presenter as IMessageHandler,
                                presenter.resourceProvider,
                                presenter.user?.userId ?: ""
                            )
                        presenter.addListOfMessages(
                            messageVmList,
                            ListDirection.BOTTOM,
                            presenter.chatWindowVM,
                            false
                        )
                    }, { })
                }
            }
            // Runs after every reconnection, even when no fetch was made.
            presenter.checkForMessageChanges()
        }
    }

}
