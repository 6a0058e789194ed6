/*
 * Writes every message to android.util.Log under one fixed tag, at the level the method names. The
 * alias methods i and e forward to logInfo and logError.
 */
package com.instabug.apm.logger.internal;

import android.util.Log;

/**
 * APM's logger for messages meant for the app developer (misuse of the API, disabled features).
 */
public class InternalLogger {
    private static final String TAG = "IBG-APM";

    public void log(String message) {
        // String.valueOf turns a null message into the text "null", so Log never gets a null
        // message.
        Log.i(TAG, String.valueOf(message));
    }

    public void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void logVerbose(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * Log.e also writes the throwable's stack trace after the message.
     */
    public void logError(String message, Throwable error) {
        Log.e(TAG, String.valueOf(message), error);
    }

    /**
     * Same output as log and logInfo.
     */
    public void i(String message) {
        logInfo(message);
    }

    public void e(String message) {
        logError(message);
    }
}
