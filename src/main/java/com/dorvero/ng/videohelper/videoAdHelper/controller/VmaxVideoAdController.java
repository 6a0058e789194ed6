/*
 * Contract a video ad helper drives: prepare with the parser and markup, then show into a view
 * group, passing on pause, resume, click, orientation and close during playback. The settings,
 * listener, timeout and cache calls configure the controller; the last three methods have empty
 * default bodies, so implementations that ignore companions or caching need not override them.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvero.ng.enums.CacheMode;
import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.interfaces.VmaxAdHelperListener;
import com.dorvero.ng.model.VmaxAdInfo;
import com.dorvero.ng.vasthelper.VmaxVastParserController;
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener;
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings;

/** Drives the playback of a parsed VAST video ad (single ad, pod or outstream). */
public interface VmaxVideoAdController {
    void prepare(Context context, VmaxVastParserController vmaxVastParserController, String vastMarkup);

    void show(ViewGroup viewGroup, int position);

    void close();

    void onPause();

    void onResume();

    void handleAdClick();

    void onOrientationChanged(VmaxAd.RequestedOrientation requestedOrientation);

    VmaxAdInfo populateAdditionalMeta(VmaxAdInfo vmaxAdInfo);

    void setVmaxAdAssetListener(VmaxAdHelperListener vmaxAdHelperListener);

    void setVideoAdSettings(VmaxVideoAdSettings videoAdSettings);

    void setMediaLoadTimeout(Integer mediaLoadTimeout);

    boolean shouldStartVideoImmediately();

    void startVideoIfNotStarted();

    default void setCompanionReceivedListener(VmaxCompanionReceivedListener companionReceivedListener) {
    }

    default void setCacheMode(CacheMode cacheMode) {
    }

    default void cacheMediaIfNotCached() {
    }
}
