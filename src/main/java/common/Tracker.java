package common;

import java.util.Collections;

import core.TrackerHolder;

/**
 * One-value analytics events of the Amazon Pay helper (app id, shopping-app version): each is
 * logged as an event named by its key, carrying the value.
 */
public final class Tracker {

    private Tracker() {
    }

    public static void track(String key, String value) {
        TrackerHolder.Companion.track(key, Collections.singletonMap("value", value));
    }
}
