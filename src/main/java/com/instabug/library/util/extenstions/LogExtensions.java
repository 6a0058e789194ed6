/*
 * Forwards to InstabugSDKLogger. Each helper takes the message first and the tag second, and swaps
 * them for the logger call.
 */
package com.instabug.library.util.extenstions;

import com.instabug.library.util.InstabugSDKLogger;

/** Tag-last logging helpers for SDK internals. */
public final class LogExtensions {
    private LogExtensions() {
    }

    public static void logDebug(String message, String tag) {
        InstabugSDKLogger.d(tag, message);
    }

    public static void logVerbose(String message, String tag) {
        InstabugSDKLogger.v(tag, message);
    }
}
