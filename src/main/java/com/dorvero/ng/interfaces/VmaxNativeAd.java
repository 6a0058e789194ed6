package com.dorvero.ng.interfaces;

/** A native ad; its video element can use the app's own layout. */
public interface VmaxNativeAd {
    void setVideoAdElementCustomLayout(int layoutId);
}
