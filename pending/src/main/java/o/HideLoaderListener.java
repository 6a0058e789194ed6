/*
 * Hides the web view's loader view when the animation it listens to finishes.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class HideLoaderListener extends AnimatorListenerAdapter {

    public final ai.haptik.android.wrapper.sdk.HaptikWebView webView;

    public HideLoaderListener(ai.haptik.android.wrapper.sdk.HaptikWebView haptikWebView) {
        this.webView = haptikWebView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // If the loader was never assigned, the intrinsic throws an uninitialized property
        // exception naming "loader", so the following throw null is never reached.
        View view = this.webView.values_4;
        if (view != null) {
            // 8 is View.GONE, so the loader also stops taking layout space.
            view.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
    }
}
