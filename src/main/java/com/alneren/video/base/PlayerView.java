package com.alneren.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Map;

import common.PlayerEventListener;
import o.LoggerProvider;

/**
 * Base of the video SDK's player views: a FrameLayout that plays a VideoSource and reports what
 * happens as named events to its listeners. Subclasses hold the actual player.
 */
public abstract class PlayerView extends FrameLayout {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** True when the view draws its own playback instead of a standard player. */
    public abstract boolean isCustomPlayback();

    /** Sends an event to every listener. */
    public abstract void sendEvent(String eventName, Map<String, Object> eventData);

    public abstract void addEventListener(PlayerEventListener eventListener);

    public abstract void removeEventListener(PlayerEventListener eventListener);

    /** Releases the player and what it holds. */
    public abstract void clear();

    public abstract void updateBitRate(int bitRate);

    public abstract void setSelectedVideoTrack(String type, Object value);

    public abstract void setSelectedAudioTrack(String type, Object value);

    public abstract void setSelectedTextTrack(String type, Object value);

    public abstract void setTextTracks(ArrayList<Map<String, Object>> tracks);

    public abstract void setPlayBackRate(float value);

    /** Keeps the source so an automatic restart can load it again. */
    public abstract void saveVideoSource(VideoSource videoSource);

    public abstract void loadVideo(VideoSource videoSource);

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void resume();

    public abstract void retry();

    private ExoPlayerConfig statsConfig = new ExoPlayerConfig();

    /** Player settings the playback statistics are read against. */
    public ExoPlayerConfig getStatsConfig() {
        return statsConfig;
    }

    public void setStatsConfig(ExoPlayerConfig statsConfig) {
        this.statsConfig = statsConfig;
    }

    public void onHostResume() {
    }

    public void onHostPause() {
    }

    /** Writes a line to the video SDK's log under this view's class name. */
    public void log(int level, String method, String message) {
        LoggerProvider.getInstance().getLogger().log(level, getClass().getSimpleName(),
                message == null || message.isEmpty() ? method : method + " " + message);
    }

    /** log with an optional message: bit 4 of mask means the message was left out. */
    public static void log$default(PlayerView view, int level, String method, String message, int mask, Object unused) {
        view.log(level, method, (mask & 4) != 0 ? "" : message);
    }
}
