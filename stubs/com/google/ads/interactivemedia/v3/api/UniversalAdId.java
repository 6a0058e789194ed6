// Stand-in for Google IMA's UniversalAdId (IMA is not served); only the members this app calls.
package com.google.ads.interactivemedia.v3.api;

public interface UniversalAdId {
    String getAdIdRegistry();

    String getAdIdValue();
}
