package o;

import android.util.Log;

/** Notes a case that code met but has no branch for (it then goes on with its default). */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void onUnhandledCase() {
        Log.w("Diagnostics", "unhandled case", new IllegalStateException("unhandled case"));
    }
}
