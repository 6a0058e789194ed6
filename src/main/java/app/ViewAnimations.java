package app;

import android.view.View;

/** Entry animation of the stories CTA overlay. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Fades the view in while it rises into place, over 300 ms. */
    public static void animateIn(View view) {
        view.setAlpha(0f);
        view.setTranslationY(view.getResources().getDisplayMetrics().density * 24);
        view.animate().alpha(1f).translationY(0f).setDuration(300).start();
    }
}
