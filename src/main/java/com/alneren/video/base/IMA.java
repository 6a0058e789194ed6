package com.alneren.video.base;

/**
 * Client-side ads served by Google IMA from one ad tag URL.
 */
public class IMA extends CSAI {
    private String adTagUrl;

    public IMA() {
        super(false, CSAI.getImaProvider(), true);
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }
}
