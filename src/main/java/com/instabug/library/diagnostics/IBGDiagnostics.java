/*
 * Counts and logs the SDK's own non-fatal errors. Both static methods lock the class, so a count
 * read after a report always includes it.
 */
package com.instabug.library.diagnostics;

import com.instabug.library.util.InstabugSDKLogger;

/** SDK self-diagnostics: the SDK's own non-fatal errors, logged and counted. */
public final class IBGDiagnostics {
    /**
     * Kept in memory only, from class load for the life of the process.
     */
    private static int reportedCount;

    private IBGDiagnostics() {
    }

    public static synchronized void reportNonFatal(Throwable throwable, String message) {
        reportedCount++;
        InstabugSDKLogger.e("IBG-Diagnostics", message, throwable);
    }

    public static synchronized int getReportedCount() {
        return reportedCount;
    }
}
