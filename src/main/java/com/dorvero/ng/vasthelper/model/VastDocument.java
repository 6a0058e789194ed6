package com.dorvero.ng.vasthelper.model;

import java.util.ArrayList;

/** A parsed VAST document: its version, error URL and ads. */
public class VastDocument {
    public String version;
    public String errorUrl;
    public ArrayList<VastAd> vastAds;
}
