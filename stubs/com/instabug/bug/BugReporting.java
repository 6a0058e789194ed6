// Stand-in for Instabug's BugReporting: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.bug;

import com.instabug.library.Feature;

public final class BugReporting {
    private static Feature.State state = Feature.State.ENABLED;
    private static int options;

    private BugReporting() {
    }

    public static void setState(Feature.State newState) {
        state = newState;
    }

    public static void setOptions(int newOptions) {
        options = newOptions;
    }
}
