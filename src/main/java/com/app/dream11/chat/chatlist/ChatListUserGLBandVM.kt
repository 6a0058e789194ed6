/*
 * Drives a chat-list band that shows a group's rank, rank change, tour name and pot details. Every
 * display field is mapped from the observable of the single data field, so setData is the only
 * input and all bindings follow it. setData also raises shouldShowAnimation, and animListener
 * lowers it when the animation ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.ui.databinding.RxObservableField
import o.AnimationEndListener

class ChatListUserGLBandVM : BaseObservable() {
    var data: RxObservableField<ChatListGLModel> = RxObservableField()
    /**
     * isActiveGl and shouldShowGLEmptyBand test opposite conditions on rank, so exactly one holds
     * for any set model.
     */
    val isActiveGl = RxObservableField<Boolean>(data.asObservable().map { it.rank != null }.valueOrDefault(false))
    val shouldShowGLEmptyBand = RxObservableField<Boolean>(data.asObservable().map { (it.rank == null) }.valueOrDefault(false))
    val tourName = RxObservableField<String>(data.asObservable().map { it.tourName })
    /**
     * A null rank becomes an empty string, not the text "null".
     */
    val rank = RxObservableField<String>(data.asObservable().map { it.rank?.toString().orEmpty() })
    val rankChange = RxObservableField<RankChange>(data.asObservable().map { it.rankChange })
    // Fade-in animation resource id
    val fadeInAnimation = 2130772006
    val shouldShowAnimation: ObservableBoolean = ObservableBoolean(false)
    val animListener: AnimationEndListener = object : AnimationEndListener {
        override fun onAnimationEnd() {
            shouldShowAnimation.set(false)
        }
    }

    val potStatusVisibility = RxObservableField(data.asObservable().map { !it.potStatus.isNullOrEmpty() })
    /**
     * Needs either pot field, while showWinningsPot needs potAmount itself; for example, a
     * potStatus with a null potAmount shows incentivisation but no winnings pot.
     */
    val showIncentivisation = RxObservableField(data.asObservable().map { it.enableIncentivisation && (it.potStatus != null || it.potAmount != null) })
    val glPotAmount = RxObservableField<String>(data.asObservable().map { it.potAmount })
    val showWinningsPot = RxObservableField(data.asObservable().map { it.enableIncentivisation && it.potAmount != null })
    val glPotDesc = RxObservableField<String>(data.asObservable().map { it.potStatus })
    val glIcon = RxObservableField<Int>(data.asObservable().map { it.glIcon })

    fun setData(groupData: ChatListGLModel) {
        // Skips the fade-in replay when a model is already set and both rank and rank-change raw
        // value match; other field changes in the same rank are still applied.
        if (data.get() != null && data.get()?.rank == groupData.rank && data.get()?.rankChange?.rawValue == groupData.rankChange?.rawValue) {
            data.set(groupData)
            return
        }
        // Reached for the first model or a changed rank or rank change, such as rank 5 becoming 3,
        // so the fade-in replays.
        data.set(groupData)
        shouldShowAnimation.set(true)
    }
}
