@file:JvmName("ChatReactionOverlayViewKt")

package com.app.dream11.chat.reaction

import com.app.dream11.chat.models.ReactionViewPositionData
import o.ReactionModel

/**
 * Binding helper of the reaction overlay: shows the reaction bar at the long-press position when
 * asked to, otherwise hides it without telling the listener.
 */
fun showReactionView(view: ChatReactionOverlayView, positionData: ReactionViewPositionData?, shouldShow: Boolean) {
    if (shouldShow && positionData != null) {
        view.showReactions(positionData.event, positionData.alignment)
    } else {
        view.hideReaction(false)
    }
}

/** Binding helper: the overlay reports picks and dismissals to [listener]. */
fun setChatReactionOverlayListener(view: ChatReactionOverlayView, listener: IChatReactionOverlayListener?) {
    view.overlayListener = listener
}

/** Binding helper: the reactions the picker offers (it is built on the first non-empty list). */
fun setAvailableReaction(view: ChatReactionOverlayView, reactions: List<ReactionModel>?) {
    view.availableReactions = reactions
}

/** Binding helper: whether the picker shifts by the vertical gap near the top (off while a banner is shown). */
fun setAvailableReaction(view: ChatReactionOverlayView, bannerShown: Boolean?) {
    view.setAddVerticalOffset(bannerShown != true)
}
