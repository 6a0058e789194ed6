/*
 * Forwards each update of an animator to an AnimatorBuilder.UpdateListener as a plain float. The
 * Float cast holds because AnimatorBuilder always creates its animator with ofFloat; an animator
 * producing another value type would throw ClassCastException.
 */
package internal;

import android.animation.ValueAnimator;

public class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorBuilder.UpdateListener action;

    public FloatUpdateListener(AnimatorBuilder.UpdateListener updateListener) {
        this.action = updateListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.action.onUpdate(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
