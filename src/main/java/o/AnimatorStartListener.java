/*
 * Click listener that starts the same AnimatorSet on every click.
 */
package o;

import android.animation.AnimatorSet;
import android.view.View;

public final class AnimatorStartListener implements View.OnClickListener {
    public final AnimatorSet animatorSet;

    public AnimatorStartListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Calls start on the stored set itself, so a click during a run restarts that set.
        this.animatorSet.start();
    }
}
