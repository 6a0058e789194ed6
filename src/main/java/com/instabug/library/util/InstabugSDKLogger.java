/*
 * Static wrappers that send SDK messages to android.util.Log at each level, under the caller's
 * tag.
 */
package com.instabug.library.util;

import android.util.Log;

/**
 * The crash/APM SDK's log sink: everything goes to the Android log under the given tag.
 */
public final class InstabugSDKLogger {
    private InstabugSDKLogger() {
    }

    public static void v(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log; every
        // method here does the same.
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable error) {
        // Log appends the throwable's stack trace after the message.
        Log.e(tag, String.valueOf(message), error);
    }
}
