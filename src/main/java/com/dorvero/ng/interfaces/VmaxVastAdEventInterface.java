/*
 * Mirrors each playback event of a video ad so an implementation can fire its trackers, and holds
 * the event tracker, the app's media listener and the viewability setup.
 */
package com.dorvero.ng.interfaces;

import android.content.Context;
import android.view.View;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.internal.VmaxEventTracker;

import java.util.List;

/** Fires the VAST trackers (and viewability events) of one video ad as it plays. */
public interface VmaxVastAdEventInterface {
    void onRender();

    void onStart();

    void onFirstQuartile();

    void onMidPoint();

    void onThirdQuartile();

    void onComplete();

    void onPause();

    void onResume();

    void onMute(float volume);

    void onUnmute(float volume);

    void onVolumeChange(float volume);

    void onAdSkipped(long offset);

    void onSkippableStateChange();

    void onFullscreen();

    void onExitFullscreen();

    /**
     * Click needs a Context, unlike the other events.
     */
    void onClick(Context context);

    void onClose();

    void onError(VmaxError errorObj);

    VmaxEventTracker getTracker();

    void setTracker(VmaxEventTracker vmaxEventTracker);

    void setMediaAdEventListener(VmaxMediaAdEventListener mediaAdEventListener);

    /**
     * Friendly obstructions come as plain objects here, while VmaxAd takes a List of View.
     */
    void addFriendlyObstructions(List<Object> friendlyObstructionViews);

    /**
     * Viewability gets the player view plus a delay and a duration, both longs.
     */
    void setViewabilityAdDetails(View playerView, long delay, long duration);
}
