/*
 * Captures a reaction view group, a list, a visibility state and an animator, then passes every
 * animation frame to ReactionViewGroup's static update handler. The handler receives the frame's
 * own animator argument, not the animator stored in this object.
 */
package shared;

import android.animation.ValueAnimator;

import com.app.dream11.reaction.views.ReactionViewGroup;
import common.ReactionVisibility;

import java.util.List;

public final class ReactionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReactionViewGroup group;
    public final List list;
    public final ReactionVisibility.State transition;
    public final ValueAnimator animator;

    public ReactionUpdateListener(ReactionViewGroup reactionViewGroup, List list, ReactionVisibility.State state, ValueAnimator valueAnimator) {
        this.group = reactionViewGroup;
        this.list = list;
        this.transition = state;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ReactionViewGroup.onReactionAnimationUpdate(this.group, this.list, this.transition, valueAnimator);
    }
}
