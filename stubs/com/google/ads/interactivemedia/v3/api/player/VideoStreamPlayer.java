// Stand-in for Google IMA's VideoStreamPlayer (IMA DAI is not served): the content player a DAI
// stream is played in; only the members this app implements or calls.
package com.google.ads.interactivemedia.v3.api.player;

import java.util.HashMap;
import java.util.List;

public interface VideoStreamPlayer extends ContentProgressProvider {
    void loadUrl(String url, List<HashMap<String, String>> subtitles);

    void pause();

    void resume();

    void addCallback(VideoStreamPlayerCallback callback);

    void removeCallback(VideoStreamPlayerCallback callback);

    void onAdBreakStarted();

    void onAdBreakEnded();

    void onAdPeriodStarted();

    void onAdPeriodEnded();

    void seek(long timeMs);

    int getVolume();

    interface VideoStreamPlayerCallback {
        void onUserTextReceived(String userText);

        void onContentComplete();

        void onPause();

        void onResume();

        void onVolumeChanged(int percentage);
    }
}
