package com.app.dream11.model;

/**
 * Category an analytics event is filed under.
 */
public enum EventCategory {
    $UNKNOWN,
    UNKNOWN,
    LOGIN
}
