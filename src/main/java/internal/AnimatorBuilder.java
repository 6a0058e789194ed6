/*
 * Builds a ValueAnimator over a float between 0 and 1 through a chain of setters, each of which
 * returns the builder. Every setter writes straight to the single animator, so calls made after
 * build still change the returned animator. Update listeners are attached at once, wrapped in
 * FloatUpdateListener. The end listener is only stored, and it is attached when build runs.
 */
package internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class AnimatorBuilder {
    public final ValueAnimator animator;
    /**
     * build reads this field. If it is still null at that point, no end callback is attached, even
     * if a listener is set later.
     */
    public EndListener endListener;

    public interface UpdateListener {
        void onUpdate(float value);
    }

    public interface EndListener {
        void onEnd();
    }

    public AnimatorBuilder() {
        // By default the value runs forward, from 0 to 1.
        this(false);
    }

    public AnimatorBuilder setStartDelay(long delay) {
        this.animator.setStartDelay(delay);
        return this;
    }

    public AnimatorBuilder setDuration(long duration) {
        this.animator.setDuration(duration);
        return this;
    }

    // When reversed, the animated value runs from 1 to 0 instead of 0 to 1.
    public AnimatorBuilder(boolean reverse) {
        if (reverse) {
            this.animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        } else {
            this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        }
    }

    public AnimatorBuilder setInterpolator(TimeInterpolator timeInterpolator) {
        this.animator.setInterpolator(timeInterpolator);
        return this;
    }

    public AnimatorBuilder setRepeatCount(int count) {
        this.animator.setRepeatCount(count);
        return this;
    }

    public AnimatorBuilder addUpdateListener(UpdateListener updateListener) {
        this.animator.addUpdateListener(new FloatUpdateListener(updateListener));
        return this;
    }

    public AnimatorBuilder setEndListener(EndListener listener) {
        this.endListener = listener;
        return this;
    }

    public ValueAnimator build() {
        if (this.endListener != null) {
            // The adapter reads endListener when the animation ends, so it calls whichever
            // listener the field holds at that moment.
            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    AnimatorBuilder.this.endListener.onEnd();
                }
            });
        }
        return this.animator;
    }
}
