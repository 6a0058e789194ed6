package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import o.TaggedViewEventHandler

/**
 * State of the group leaderboard band in the group chat window: whether the band shows, its
 * background, the handler that tags its views for events, and the "view all" action.
 */
class GroupLeaderboardVM(private val handler: UserGlRankVm.Handler) {
    val leaderboardEntryPointBandVisibility: ObservableField<Boolean> = ObservableField(false)
    val groupLeaderBoardBackground: ObservableField<Drawable> = ObservableField()
    val taggedViewEventHandler: ObservableField<TaggedViewEventHandler> = ObservableField()

    /** Shows the band once ranks are known; an empty list hides it. */
    fun setItems(items: List<UserGlRankVm>) {
        leaderboardEntryPointBandVisibility.set(items.isNotEmpty())
    }

    fun startMultiTour() {
        handler.startMultiTour(UserGlRankVm.Handler.ViewALLSource.VIEW_ALL)
    }
}
