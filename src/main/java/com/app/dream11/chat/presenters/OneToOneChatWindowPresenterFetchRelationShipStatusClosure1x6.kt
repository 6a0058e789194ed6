/*
 * Handles a failed opponent-information query for the chat window. On a first load it still
 * records the chat-opened event, without a status. It then posts the mapped error, updates the
 * ellipse visibility and disables the bottom area.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IOneToOneChatChannel

internal class OneToOneChatWindowPresenterFetchRelationShipStatusClosure1x6(
    private val isRefresh: Boolean,
    private val presenter: OneToOneChatWindowPresenter,
    private val chatChannel: IOneToOneChatChannel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Refreshes skip tracking, so this closure sends the opened event only for the initial
        // load.
        if (!isRefresh) {
            presenter.chatEventHelper.trackChatOpenedEvent(
                presenter.getSourceNameFromFlowState(),
                hasProfilePic = presenter.hasProfilePic(chatChannel.channelProfileUrl),
                contestId = presenter.getContestIdFlowState()
            )
        }
        presenter.postError(presenter.leagueListingFeature.mapError(error))
        presenter.updateEllipseVisiblity()
        presenter.disableBottom()
    }
}
