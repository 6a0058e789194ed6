// Stand-in for Instabug's WelcomeMessage: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.library.ui.onboarding;

public final class WelcomeMessage {
    private WelcomeMessage() {
    }

    public enum State {
        LIVE,
        BETA,
        DISABLED
    }
}
