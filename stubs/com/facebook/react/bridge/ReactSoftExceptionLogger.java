// Stand-in for React Native's ReactSoftExceptionLogger: logs non-fatal exceptions (to logcat here).
package com.facebook.react.bridge;

import android.util.Log;

public class ReactSoftExceptionLogger {
    private ReactSoftExceptionLogger() {
    }

    public static void logSoftException(String category, Throwable cause) {
        Log.e(category, "Unexpected exception", cause);
    }
}
