/*
 * Static helpers that tint a ProgressBar, one colour for the filled progress and one for the track
 * behind it.
 */
package app;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/** Colours a horizontal progress bar's filled part and its track. */
public final class ProgressBarTint {
    private ProgressBarTint() {
    }

    public static void setProgressColor(ProgressBar progressBar, int color) {
        // ColorStateList.valueOf holds just this colour, so it applies in every view state.
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setTrackColor(ProgressBar progressBar, int color) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
