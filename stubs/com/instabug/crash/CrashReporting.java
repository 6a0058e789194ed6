// Stand-in for Instabug's CrashReporting: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.crash;

import com.instabug.crash.models.IBGNonFatalException;

public final class CrashReporting {
    private CrashReporting() {
    }

    public static void report(IBGNonFatalException exception) {
    }
}
