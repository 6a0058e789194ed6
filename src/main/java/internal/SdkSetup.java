package internal;

import android.app.Application;

import o.AnalyticsTracker;

/**
 * One-time setup of the payments SDK, run by AlraLin.init.
 */
public final class SdkSetup {
    private SdkSetup() {
    }

    public static final class Config {
        private Config() {
        }

        /** Starts the SDK's event tracker on the application context. */
        public static void initialize(Application application) {
            AnalyticsTracker.Companion.initialize(application.getApplicationContext());
        }
    }
}
