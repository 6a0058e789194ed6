// Stand-in for Google IMA's CompanionAd (IMA is not served); only the members this app calls.
package com.google.ads.interactivemedia.v3.api;

public interface CompanionAd {
    String getResourceValue();
}
