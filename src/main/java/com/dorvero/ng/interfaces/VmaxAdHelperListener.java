package com.dorvero.ng.interfaces;

import com.dorvero.ng.error.VmaxError;

/** What an ad helper reports to the ad that uses it. */
public interface VmaxAdHelperListener {
    void onPrepared();

    void onPrepareFailed(VmaxError error);

    void onRendered();

    void onRenderFailed(VmaxError error);

    void onClicked();

    void onClosed();

    void onOrientationChanged(VmaxAd.RequestedOrientation requestedOrientation);
}
