/*
 * Writes the message to Logcat at debug level under the DebugLog tag.
 */
package o;

import android.util.Log;

/** Debug log line. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
