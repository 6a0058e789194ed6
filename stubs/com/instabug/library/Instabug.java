// Stand-in for Instabug's Instabug: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.library;

import com.instabug.library.ui.onboarding.WelcomeMessage;

public final class Instabug {
    private static WelcomeMessage.State welcomeMessageState = WelcomeMessage.State.LIVE;

    private Instabug() {
    }

    public static void setWelcomeMessageState(WelcomeMessage.State state) {
        welcomeMessageState = state;
    }

    public static void logUserEvent(String eventIdentifier) {
    }
}
