// Stand-in for Google IMA's AdMediaInfo (IMA is not served): the media URL of one ad; only the
// members this app calls.
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
