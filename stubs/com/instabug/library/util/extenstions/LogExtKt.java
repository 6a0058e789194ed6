// Stand-in for Instabug's log extensions (SDK code, not served): debug log with the optional tag and
// throwable-logging flag left out through the default-arguments mask (bit 1: tag, bit 2: flag).
package com.instabug.library.util.extenstions;

import com.instabug.library.util.InstabugSDKLogger;

public final class LogExtKt {
    private LogExtKt() {
    }

    public static void logDebug(String message, String tag, boolean withThrowable) {
        InstabugSDKLogger.d(tag != null ? tag : "IBG-Core", message);
    }

    public static void logDebug(String message, String tag, boolean withThrowable, int mask, Object marker) {
        if ((mask & 1) != 0) tag = null;
        if ((mask & 2) != 0) withThrowable = false;
        logDebug(message, tag, withThrowable);
    }
}
