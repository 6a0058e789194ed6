/*
 * Sends the SDK's log lines to the Android log. Info, warning and error lines always go out, while
 * debug lines, from debug or its alias d, are dropped unless setDebugEnabled(true) was called. The
 * flag is volatile, so a change made on one thread is seen by the others.
 */
package com.ixtelin.androidsdk.core.utils;

import android.util.Log;

/**
 * The engagement SDK's log sink: tags and messages go to the Android log; debug output only while
 * debug logging is enabled.
 */
public final class Logger {
    private static volatile boolean debugEnabled = false;

    private Logger() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            // String.valueOf turns a null message into the text "null" rather than passing null
            // on.
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        e(tag, message, null);
    }

    public static void e(String tag, String message, Throwable error) {
        // With no error, the two-argument form is used, so no stack trace is logged.
        if (error != null) {
            Log.e(tag, String.valueOf(message), error);
        } else {
            Log.e(tag, String.valueOf(message));
        }
    }
}
