package com.dorvero.ng.interfaces;

/** An ad format that can be refreshed in place; it says when a refresh request may go out. */
public interface VmaxRefreshableAd {
    boolean shouldProcessRequest();
}
