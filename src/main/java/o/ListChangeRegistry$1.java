package o;

import android.content.res.Resources;

/** Converts density-independent pixels to screen pixels with the system display density. */
public final class ListChangeRegistry$1 {
    private ListChangeRegistry$1() {
    }

    public static float values(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
