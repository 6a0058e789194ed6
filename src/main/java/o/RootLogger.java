/*
 * Gate in front of android.util.Log: a message prints only when logging is enabled and its
 * priority is at least minLevel, unless logAt is called with overrideEnabled set to true.
 */
package o;

import android.util.Log;

public class RootLogger {
    private boolean enabled = false;
    private int minLevel = Log.VERBOSE;

    public boolean isLoggable(int priority) {
        return minLevel <= priority && enabled;
    }

    public void log(int priority, String tag, String message) {
        logAt(priority, tag, message, false);
    }

    public void logAt(int priority, String tag, String message, boolean overrideEnabled) {
        if (overrideEnabled || isLoggable(priority)) {
            Log.println(priority, tag, message);
        }
    }
}
