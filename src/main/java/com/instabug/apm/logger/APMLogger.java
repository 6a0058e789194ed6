package com.instabug.apm.logger;

import com.instabug.library.util.InstabugSDKLogger;

/** APM's public log: messages about the SDK's own state, logged under the APM tag. */
public final class APMLogger {
    private static final String TAG = "IBG-APM";

    private APMLogger() {
    }

    public static void logSDKProtected(String message) {
        InstabugSDKLogger.w(TAG, message);
    }
}
