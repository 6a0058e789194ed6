package com.instabug.apm.common.concurrent;

import com.instabug.library.core.InstabugCore;

/** Reports failures caught on APM executors as SDK errors. */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Throwable throwable) {
        reportError(throwable);
    }

    public static void reportError(Throwable throwable) {
        InstabugCore.reportError(throwable, "APM background task failed: " + throwable.getMessage());
    }
}
