/*
 * Converts density-independent units to pixels using the system display density.
 */
package o;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

public final class Dependency {
    public static final int dpToPx(int dp) {
        Resources resources = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(resources, "Resources.getSystem()");
        // The cast truncates, so 10 dp at density 2.625 gives 26.25, stored as 26.
        return (int) (dp * resources.getDisplayMetrics().density);
    }
}
