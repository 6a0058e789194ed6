package com.dorvero.ng.vasthelper.model;

/** One media file of a linear creative. */
public class MediaFiles {
    public String url;
    public String delivery;
    public String type;
    public String bitrate;
    public String width;
    public String height;
    public String scalable;
    public String maintainAspectRatio;
}
