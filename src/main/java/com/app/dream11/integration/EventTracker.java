package com.app.dream11.integration;

/**
 * The destinations an analytics event can be sent to.
 */
public enum EventTracker {
    IN_HOUSE,
    APPSFLYER,
    CLEVERTAP,
    FIREBASE,
    FIREBASE_CRASHLYTICS,
    IXTELIN
}
