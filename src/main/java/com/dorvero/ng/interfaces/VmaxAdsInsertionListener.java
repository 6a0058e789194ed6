package com.dorvero.ng.interfaces;

/** Start and end of an inserted ad break. */
public interface VmaxAdsInsertionListener {
    void onStart(long elapsedMillis, long durationMillis);

    void onEnd();
}
