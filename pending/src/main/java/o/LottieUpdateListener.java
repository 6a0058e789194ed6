/*
 * Relays every frame of a ValueAnimator to the LottieDrawable given at construction by calling
 * NodeInfo on that drawable for each update.
 */
package o;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieDrawable;

public final class LottieUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LottieDrawable lottieDrawable;

    public LottieUpdateListener(LottieDrawable lottieDrawable) {
        this.lottieDrawable = lottieDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.lottieDrawable.NodeInfo();
    }
}
