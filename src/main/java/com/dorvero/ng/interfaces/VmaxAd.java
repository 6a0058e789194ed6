package com.dorvero.ng.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.internal.VmaxEventTracker;
import com.dorvero.ng.model.VmaxAdInfo;

import java.util.List;

/** One ad experience (an ad format) that can be prepared from an ad response and rendered. */
public interface VmaxAd {

    /** Orientation an ad asks the screen for. */
    enum RequestedOrientation {
        PORTRAIT, LANDSCAPE, ADAPTIVE
    }

    /** Life cycle of an ad, reported to its ad space. */
    interface VmaxAdListener {
        void onLoadSuccess(VmaxAd vmaxAd);

        void onLoadFailure(VmaxAd vmaxAd, VmaxError e);

        void onRenderSuccess(VmaxAd vmaxAd);

        void onRenderFailure(VmaxAd vmaxAd, VmaxError e);

        void onClicked(VmaxAd vmaxAd);

        void onClose(VmaxAd vmaxAd);

        void onAdPaused(VmaxAd vmaxAd);

        void onAdResumed(VmaxAd vmaxAd);
    }

    void prepare(Context context, VmaxAdInfo vmaxAdInfo, VmaxAdListener vmaxAdListener);

    void render(ViewGroup container, int layout);

    void close();

    void pause();

    void resume();

    String getAdMarkup();

    VmaxAdInfo getVmaxAdInfo();

    VmaxEventTracker getVmaxEventTracker();

    /** Tells the ad the screen orientation it now shows in; ads that do not care ignore it. */
    default void onOrientationChanged(RequestedOrientation requestedOrientation) {
    }

    default void setVmaxAdInfo(VmaxAdInfo vmaxAdInfo) {
    }

    default VmaxAdListener getVmaxAdListener() {
        return null;
    }

    default void setVmaxAdListener(VmaxAdListener vmaxAdListener) {
    }

    default void handleAdClick() {
    }

    default void cacheMediaIfNotCached() {
    }

    default void addFriendlyObstructions(List<View> viewList) {
    }
}
