// Stand-in for the Hyper payment SDK's logger (billing, not served): debug lines go to logcat.
package in.dortarix.hyper.core;

import android.util.Log;

public final class DortarixLogger {
    private DortarixLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
