// Stand-in for Google IMA's AdPodInfo (IMA is not served): where an ad sits in its pod; only the
// members this app calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    int getPodIndex();

    double getTimeOffset();

    int getAdPosition();

    int getTotalAds();
}
