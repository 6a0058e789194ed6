// Stand-in for Instabug's CrashReporting: sends nothing anywhere; keeps the reported non-fatals in memory
// (getReports reads them back); otherwise only the members this app calls.
package com.instabug.crash;

import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.Feature;

import java.util.ArrayList;
import java.util.List;

public final class CrashReporting {
    private static final List<IBGNonFatalException> reports = new ArrayList<>();

    private static volatile Feature.State state = Feature.State.ENABLED;

    private CrashReporting() {
    }

    /** Turns crash reporting on or off; it is on until set. */
    public static void setState(Feature.State newState) {
        state = newState;
    }

    public static boolean isEnabled() {
        return state == Feature.State.ENABLED;
    }

    public static synchronized void report(IBGNonFatalException exception) {
        reports.add(exception);
    }

    public static synchronized List<IBGNonFatalException> getReports() {
        return new ArrayList<>(reports);
    }
}
