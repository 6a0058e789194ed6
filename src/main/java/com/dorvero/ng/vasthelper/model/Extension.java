package com.dorvero.ng.vasthelper.model;

/** An Extensions entry of a VAST ad: deep link, verification (OM) params, ad params. */
public class Extension {
    public String type;
    public String deeplinkurl;
    public OmTrackerParams omTrackerParams;
    public AdParams adParams;
}
