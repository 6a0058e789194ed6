/*
 * Holds the state of a head-to-head score banner for data binding. The two scores live in
 * Rx-backed fields, and each derived field combines the latest value of both to decide who leads.
 * From that it picks the banner background and the two score colours. The click lambda passes the
 * current scores and team names to the H2HInteraction given at construction.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import `in`.picksgame.R
import o.ResourceProvider

data class H2hBannerVm(val resourceProvider: ResourceProvider,
                       private val h2HInteraction: H2HInteraction,
                       val shouldShowH2HBannerConfig: Boolean) : BaseObservable() {

    var opponentTeamName: ObservableField<String> = ObservableField("")
    var selfTeamName: ObservableField<String> = ObservableField("")

    var opponentScore: RxObservableField<Int> = RxObservableField(0)
    val selfScore: RxObservableField<Int> = RxObservableField(0)

    val shouldShowH2HBanner: RxObservableField<Boolean> = RxObservableField(false)

    /**
     * notifyChange makes data binding re-read every property. The banner's visibility is then
     * copied from the constructor flag, so shouldShowH2HBanner stays false until this is first
     * called.
     */
    fun refreshData() {
        notifyChange()
        shouldShowH2HBanner.set(shouldShowH2HBannerConfig)
    }

    @Bindable
    val isOpponentWinning = RxObservableField(
            opponentScore.asObservable().combineLatest(selfScore.asObservable()) { opponentScore: Int, selfScore: Int -> opponentScore > selfScore })

    @Bindable
    val isSelfWinning = RxObservableField(
            opponentScore.asObservable().combineLatest(selfScore.asObservable()) { opponentScore: Int, selfScore: Int -> opponentScore < selfScore })

    /**
     * For example, opponent 3 and self 5 hit the second branch and give the self-win background;
     * equal scores fall to the tie background.
     */
    @Bindable
    val background = RxObservableField(
            opponentScore.asObservable().combineLatest(selfScore.asObservable()) { opponentScore: Int, selfScore: Int ->
                when {
                    opponentScore > selfScore -> R.drawable.h2h_score_other_win_bg
                    opponentScore < selfScore -> R.drawable.h2h_score_self_win_bg
                    else -> R.drawable.h2h_score_tie_bg
                }
            })


    /**
     * The side with the lower score gets white text. On a tie both scores use h2h_invert_color,
     * just as the leader does.
     */
    @Bindable
    val selfScoreFontColor = RxObservableField(opponentScore.asObservable().combineLatest(selfScore.asObservable()) { opponentScore: Int, selfScore: Int ->
        when {
            opponentScore > selfScore -> resourceProvider.getColor(R.color.white)
            opponentScore < selfScore -> resourceProvider.getColor(R.color.h2h_invert_color)
            else -> resourceProvider.getColor(R.color.h2h_invert_color)
        }
    })


    @Bindable
    val opponentScoreFontColor = RxObservableField(opponentScore.asObservable().combineLatest(selfScore.asObservable()) { opponentScore: Int, selfScore: Int ->
        when {
            opponentScore > selfScore -> resourceProvider.getColor(R.color.h2h_invert_color)
            opponentScore < selfScore -> resourceProvider.getColor(R.color.white)
            else -> resourceProvider.getColor(R.color.h2h_invert_color)
        }
    })

    /**
     * Null field values are replaced by 0 or an empty string, so the callback always receives
     * non-null arguments.
     */
    val onH2HClicked: () -> Unit = {
        h2HInteraction.onH2HClicked(selfScore = selfScore.get()?:0, opponentScore = opponentScore.get()?:0, selfTeamName = selfTeamName.get()?:"", opponentTeamName = opponentTeamName.get()?:"")
    }

    interface H2HInteraction {
        fun onH2HClicked(selfScore: Int, opponentScore: Int, selfTeamName: String, opponentTeamName: String)
    }
}
