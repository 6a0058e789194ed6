/*
 * Nine constants naming event destinations, each passing its own name as a constructor argument.
 */
package com.dream.sports.events.filters;

public enum EventDestinations {
    IN_HOUSE("IN_HOUSE"),
    CLEVERTAP("CLEVERTAP"),
    APPTIMIZE("APPTIMIZE"),
    APPSFLYER("APPSFLYER"),
    FIREBASE_CRASHLYTICS("FIREBASE_CRASHLYTICS"),
    FIREBASE("FIREBASE"),
    IXTELIN("IXTELIN"),
    DATADOG("DATADOG"),
    SEGMENT("SEGMENT");

    EventDestinations(String s) {
    }
}
