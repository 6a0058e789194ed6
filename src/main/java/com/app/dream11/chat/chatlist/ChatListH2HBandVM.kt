package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.R
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import o.AnimationEndListener

/**
 * The head-to-head band of a DM row in the chat list: the opponent's team name and both scores,
 * the leading side drawn in the bold font with a trophy; with no score yet the empty band shows.
 */
class ChatListH2HBandVM : BaseObservable() {
    val opponentTeamName = ObservableField<String>()
    val selfScore = ObservableField<String>()
    val opponentScore = ObservableField<String>()
    val isSelfWinning = ObservableField(false)
    val isOpponentWinning = ObservableField(false)
    val shouldShowH2HBand = ObservableField(false)
    val shouldShowH2HEmptyBand = ObservableField(false)

    val fadeInAnimation = R.anim.fade_in
    val shouldShowAnimation = ObservableBoolean(false)
    val animListener: AnimationEndListener = object : AnimationEndListener {
        override fun onAnimationEnd() {
            shouldShowAnimation.set(false)
        }
    }

    val boldFont = R.font.roboto_bold
    val mediumFont = R.font.d11_font_normal__400
    val regularFont = R.font.roboto_regular

    private var data: DMChatCardDataQuery.Data? = null

    /** Shows [cardData]; the fade-in replays only when the score or the opponent changed. */
    fun setData(cardData: DMChatCardDataQuery.Data) {
        if (data == cardData) {
            return
        }
        data = cardData
        val user = cardData.user
        val score = user.headToHeadScore
        opponentTeamName.set(user.teamName)
        shouldShowH2HBand.set(score != null)
        shouldShowH2HEmptyBand.set(score == null)
        selfScore.set(score?.self?.toString())
        opponentScore.set(score?.opponent?.toString())
        isSelfWinning.set(score != null && score.self > score.opponent)
        isOpponentWinning.set(score != null && score.opponent > score.self)
        shouldShowAnimation.set(true)
    }
}
