/*
 * Playback callbacks of a video ad: impression, start, the three quartile points and completion,
 * plus pause, resume, volume, skip, fullscreen and close; the volume ones receive the level as a
 * float.
 */
package com.dorvero.ng.interfaces;

/** Playback events of a video ad, for the app. */
public interface VmaxMediaAdEventListener {
    void onImpression();

    void onStart();

    void onFirstQuartile();

    void onMidPoint();

    void onThirdQuartile();

    void onComplete();

    void onPause();

    void onResume();

    void onMute(float volume);

    void onUnmute(float volume);

    void VolumeLevel(float volume);

    void onAdSkipped(long time);

    void onSkippableStateChange();

    void onFullscreen();

    void onExitFullscreen();

    void onClose();
}
