package common;

import android.util.Log;

/** Log lines tagged with the owning class's simple name. */
public final class Logger {
    public static final String TAG = "App";
    private final String tag;

    public Logger(Object owner) {
        this.tag = owner == null ? TAG : owner.getClass().getSimpleName();
    }

    public static void log(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
