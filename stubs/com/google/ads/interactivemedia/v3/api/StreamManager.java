// Stand-in for Google IMA's StreamManager (IMA DAI is not served); only the members this app calls.
package com.google.ads.interactivemedia.v3.api;

public interface StreamManager extends BaseManager {
    String getStreamId();
}
