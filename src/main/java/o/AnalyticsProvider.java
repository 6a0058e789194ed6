package o;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import shared.AnalyticsFactory;

/**
 * Gives the app's analytics service; its events go to the in-house tracker of AnalyticsFactory.
 */
public final class AnalyticsProvider {
    private static final AnalyticsProvider INSTANCE = new AnalyticsProvider();
    private final AnalyticsService analyticsService = new AnalyticsService();

    private AnalyticsProvider() {
    }

    public static AnalyticsProvider getInstance() {
        return INSTANCE;
    }

    public AnalyticsService getAnalyticsService() {
        return analyticsService;
    }

    /** Sends one event with its properties to the in-house tracker. */
    public static final class AnalyticsService {
        public void trackEvent(NewEvents event) {
            AnalyticsFactory.getInstance().getAnalytics().getCore().track(EventTracker.IN_HOUSE, event);
        }
    }
}
