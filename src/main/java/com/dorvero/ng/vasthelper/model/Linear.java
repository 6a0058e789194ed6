/*
 * Holds a linear creative's duration and skip offset as raw text, together with its media files,
 * tracking events and click data.
 */
package com.dorvero.ng.vasthelper.model;

import java.util.ArrayList;

/** A linear (video) creative. */
public class Linear {
    public String duration;
    public String skipOffset;
    public ArrayList<MediaFiles> mediaFiles;
    public ArrayList<TrackingEvent> trackingEvents;
    public VideoClicks videoClick;
}
