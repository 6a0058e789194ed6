/*
 * Declares what a video ad player plugin must support: taking an ad's markup and parsed ad,
 * showing it in a container, driving playback, and reporting position, duration and readiness to a
 * listener. Only clickAd has a default, and it does nothing.
 */
package com.dorvero.ng.videohelper.videoPlayerPlugin;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvero.ng.interfaces.VmaxVideoPlayerListener;
import com.dorvero.ng.vasthelper.model.VmaxEachAd;

/** A video player plugin that plays one video ad in the ad container. */
public interface VmaxVPP {
    void init(Context context);

    void cache(String adMarkup, VmaxEachAd vmaxEachAd);

    void show(ViewGroup videoAdContainer, int adLayoutId);

    void startVideo();

    void pause();

    void resume();

    void closeAd();

    void release();

    long getCurrentPosition();

    long getDuration();

    boolean isPrepared();

    void setVideoPlayerListener(VmaxVideoPlayerListener videoPlayerListener);

    /**
     * A boxed Integer, so callers may pass null; what null means is up to each implementation.
     */
    void setMediaLoadTimeout(Integer mediaLoadTimeout);

    void isInterstitialAd();

    void isCtaUrlAvailable();

    void enableVideoReplay();

    void muteWhenStart();

    void expandAd();

    void collapseAd();

    default void clickAd() {
    }
}
