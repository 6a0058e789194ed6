// Stand-in for Google IMA's AdsManager (IMA is not served); only the members this app calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager extends BaseManager {
    void start();

    void pause();

    void resume();

    void skip();

    void discardAdBreak();
}
