package com.dorvero.ng.interfaces;

/** Told when the ad's view enters or leaves the visible screen. */
public interface VmaxViewportListener {
    void entersFirstTimeInViewport();

    void viewEntereredViewport();

    void viewExitedViewport();
}
