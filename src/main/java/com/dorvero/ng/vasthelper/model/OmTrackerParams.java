package com.dorvero.ng.vasthelper.model;

/** Open Measurement verification parameters of an ad. */
public class OmTrackerParams {
    public String vendorKey;
    public String javaScripResourceUrl;
    public String verificationParams;
}
