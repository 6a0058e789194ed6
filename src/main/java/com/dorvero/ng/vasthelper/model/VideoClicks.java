package com.dorvero.ng.vasthelper.model;

import java.util.ArrayList;

/** Click-through URL of a linear creative and its click trackers. */
public class VideoClicks {
    public String clickUrl;
    public ArrayList<ClickTracking> clickTrackingUrls;
}
