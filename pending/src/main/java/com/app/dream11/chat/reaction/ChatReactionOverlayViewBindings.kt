@file:JvmName("ChatReactionOverlayViewKt")

package com.app.dream11.chat.reaction

import com.app.dream11.chat.models.ReactionViewPositionData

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
