/*
 * Handles a successful opponent-information query for a one-to-one chat window by writing the
 * result into the presenter and view model. On a first load it records a chat-opened event with
 * the user's relation status, and on refresh it skips that event. It then sets the toolbar
 * subtitle, hides the input bar and the bottom call to action, and updates head-to-head data.
 * Last, it stores the relation status and user guid on the presenter before the presenter picks
 * the bottom UI.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

internal class OneToOneChatWindowPresenterFetchRelationShipStatusClosure1x5(
    private val isRefresh: Boolean,
    private val presenter: OneToOneChatWindowPresenter,
    private val chatChannel: IOneToOneChatChannel,
    private val oneToOneChatVM: OneToOneChatVM
) : (GetOpponentInformationForChatWindowQuery.Data) -> Unit {

    override fun invoke(data: GetOpponentInformationForChatWindowQuery.Data) {
        if (!isRefresh) {
            presenter.chatEventHelper.trackChatOpenedEvent(
                presenter.getSourceNameFromFlowState(),
                hasProfilePic = presenter.hasProfilePic(chatChannel.channelProfileUrl),
                contestId = presenter.getContestIdFlowState(),
                status = presenter.getUserStatus(chatChannel, data.user.relationStatus)
            )
        }
        val skillScoreTotal = data.user.skillScoreTotal
        val totalScore: Int? = skillScoreTotal?.totalScore
        val subtitle: String
        // A null or non-positive total shows the offline string, while a total of 120 fills the
        // skill-score string with "120".
        if (totalScore == null || totalScore.toInt() <= 0) {
            subtitle = presenter.resourceProvider.getString(R.string.offline)
        } else {
            subtitle = presenter.resourceProvider.getString(R.string.e_sports_skillscore, totalScore.toString())
        }
        oneToOneChatVM.chatToolbarVM.subtitle.set(subtitle)
        oneToOneChatVM.shouldShowChatInputbar.set(false)
        presenter.updateH2HData(oneToOneChatVM, data.user.headToHeadScore)
        val pageVM = presenter.pageVM as OneToOneChatVM?
        pageVM?.shouldShowBottomCTA?.set(false)
        presenter.connectionStatus = data.user.relationStatus
        presenter.userGuid = data.user.userGuid
        val relationStatus: MyConnectionStatus? = data.user.relationStatus
        // Without a relation status, the bottom area is disabled instead of being chosen by
        // status.
        if (relationStatus != null) {
            presenter.handleUI(chatChannel, relationStatus)
        } else {
            presenter.disableBottom()
        }
    }
}
