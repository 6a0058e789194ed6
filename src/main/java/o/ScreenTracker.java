/*
 * Remembers the last screen name passed to trackScreen and logs it to the in-house analytics;
 * getCurrentScreen returns null before the first call.
 */
package o;

import com.app.dream11.integration.EventTracker;

import shared.AnalyticsFactory;

/** Reports the screen being shown to the analytics services. */
public class ScreenTracker {
    private String currentScreen;

    public void trackScreen(String screenName) {
        currentScreen = screenName;
        AnalyticsFactory.getInstance().getAnalytics().getCore().logScreen(EventTracker.IN_HOUSE, screenName);
    }

    public String getCurrentScreen() {
        return currentScreen;
    }
}
