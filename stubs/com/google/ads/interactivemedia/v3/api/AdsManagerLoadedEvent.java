// Stand-in for Google IMA's AdsManagerLoadedEvent (IMA is not served); only the members this app
// calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();

    StreamManager getStreamManager();

    Object getUserRequestContext();
}
