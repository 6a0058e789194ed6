/*
 * Plain mutable holder for one verification script's vendor key, script resource URL and parameter
 * string; each field stays null until its setter is called, and the getters return the values
 * exactly as set.
 */
package com.dorvero.viewability;

/** One verification script of an ad: vendor, script URL and its parameters. */
public class TrackingParamsModel {
    private String vendorKey;
    private String javaScripResourceUrl;
    /**
     * Kept as one unparsed string.
     */
    private String verificationParams;

    public String getVendorKey() {
        return vendorKey;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    public String getJavaScripResourceUrl() {
        return javaScripResourceUrl;
    }

    public void setJavaScripResourceUrl(String javaScripResourceUrl) {
        this.javaScripResourceUrl = javaScripResourceUrl;
    }

    public String getVerificationParams() {
        return verificationParams;
    }

    public void setVerificationParams(String verificationParams) {
        this.verificationParams = verificationParams;
    }
}
