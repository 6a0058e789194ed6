package com.dorvero.ng.interfaces;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvero.ng.model.VmaxAdInfo;

/** Prepares and shows the creative of an ad (video or display markup). */
public interface VmaxAdHelper {

    /** Kinds of helper the factory can load. */
    enum VmaxAdHelperType {
        INSTREAM_VIDEO, OUTSTREAM_VIDEO, DISPLAY
    }

    void prepare(Context context, String adMarkup);

    void show(ViewGroup parentView, int index);

    void close();

    void pause();

    void resume();

    void handleAdClick();

    void onOrientationChanged(VmaxAd.RequestedOrientation requestedOrientation);

    VmaxAdInfo populateAdditionalMeta(VmaxAdInfo vmaxAdInfo);

    void setVmaxAdAssetListener(VmaxAdHelperListener listener);

    ViewGroup getAdAssetView();
}
