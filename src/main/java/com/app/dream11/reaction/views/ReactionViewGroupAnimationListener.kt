/*
 * Finishes a ReactionViewGroup show or hide animation by moving the group into its end state when
 * the animator ends. A show marks the group Shown; a hide removes it from layout, clears its state
 * and then runs its optional end action. Start, repeat and cancel callbacks do nothing.
 */
package com.app.dream11.reaction.views

import android.animation.Animator
import android.view.View
import common.ReactionVisibility

class ReactionViewGroupAnimationListener internal constructor(
    private val transition: ReactionVisibility.State,
    private val group: ReactionViewGroup
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        when (transition) {
            is ReactionVisibility.State.Show -> {
                group.updateState(ReactionVisibility.Shown)
            }
            is ReactionVisibility.State.Hide -> {
                group.visibility = View.GONE
                group.updateState(null)
                group.endAction?.invoke()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
