// Stand-in for Instabug's InstabugStateProvider (SDK code, not served): holds the SDK's run state.
package com.instabug.library;

public final class InstabugStateProvider {
    private static final InstabugStateProvider INSTANCE = new InstabugStateProvider();

    private volatile InstabugState state = InstabugState.NOT_BUILT;

    private InstabugStateProvider() {
    }

    public static InstabugStateProvider getInstance() {
        return INSTANCE;
    }

    public InstabugState getState() {
        return state;
    }

    public void setState(InstabugState newState) {
        state = newState;
    }
}
