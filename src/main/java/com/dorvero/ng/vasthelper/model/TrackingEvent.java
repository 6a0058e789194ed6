package com.dorvero.ng.vasthelper.model;

/** A tracking URL fired on a playback event. */
public class TrackingEvent {
    public String event;
    public String trackingUrl;
}
