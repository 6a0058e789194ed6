package o;

import java.util.HashMap;
import java.util.Map;

import shared.AnalyticsFactory;

/** Screen events sent to the in-house analytics. */
public final class ScreenEvents {
    public static final String SCREEN_LOADED = "screen_loaded";

    private ScreenEvents() {
    }

    /** Sends "screen_loaded" with the screen name and any extra params. */
    public static void sendScreenLoaded(String screenName, Map<String, Object> extraParams) {
        Map<String, Object> properties = new HashMap<>();
        if (extraParams != null) properties.putAll(extraParams);
        properties.put("screenName", screenName);
        AnalyticsFactory.getInstance().getAnalytics().logEvent(SCREEN_LOADED, properties);
    }
}
