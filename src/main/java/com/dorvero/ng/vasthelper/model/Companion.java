/*
 * Holds one companion ad read from VAST: its size and slot as text, its resource in static, iframe
 * or HTML form, its click-through URL, and the click and event trackers it fires.
 */
package com.dorvero.ng.vasthelper.model;

import java.util.ArrayList;

/** A companion ad shown beside the video. */
public class Companion {
    public String id;
    public String width;
    public String height;
    public String adSlotID;
    public String staticResourceURL;
    public String iframeResource;
    public String hTMLResource;
    public String adParameters;
    public String companionClickThrough;
    public ArrayList<ClickTracking> companionClickTracking;
    public ArrayList<TrackingEvent> trackingEvents;
}
