// Stand-in for Instabug's Instabug: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.library;

import android.content.Context;

import com.instabug.library.ui.onboarding.WelcomeMessage;

public final class Instabug {
    private static WelcomeMessage.State welcomeMessageState = WelcomeMessage.State.LIVE;

    private static Context applicationContext;

    private Instabug() {
    }

    /** Set when the SDK is built (RNInstabug.Builder.build); null before that. */
    public static synchronized void setApplicationContext(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    /** The SDK is built and running. */
    public static boolean isEnabled() {
        return InstabugStateProvider.getInstance().getState() == InstabugState.ENABLED;
    }

    public static void setWelcomeMessageState(WelcomeMessage.State state) {
        welcomeMessageState = state;
    }

    public static void logUserEvent(String eventIdentifier) {
    }
}
