package com.dorvero.ng.interfaces;

/** An ad whose rendering is done by a cross-platform host; T is the view it hands over. */
public interface VmaxFlutterAd<T> {
    T getAdView();
}
