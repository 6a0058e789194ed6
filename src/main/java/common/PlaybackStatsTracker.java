/*
 * Works as an ExoPlayer analytics listener: load errors feed a bounded list of failed URIs, while
 * the bitrate is read from the player on demand. Both getters call ensureAttached first, so the
 * tracker follows the view to a new player. clear detaches the tracker and resets both values.
 */
package common;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.players.FCBaseExoPlayerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Playback statistics of a player view: the bitrate being played and the URLs whose loads failed.
 * It attaches to the view's player the first time it is asked and holds the view weakly.
 */
public final class PlaybackStatsTracker implements AnalyticsListener {
    private static final int MAX_FAILED_URLS = 20;

    private final WeakReference<FCBaseExoPlayerView> viewRef;
    private final ExoPlayerConfig config;
    private final List<String> failedUrls = new ArrayList<>();
    private ExoPlayer attachedPlayer;
    private int lastBitrate;

    public PlaybackStatsTracker(WeakReference<FCBaseExoPlayerView> viewRef, ExoPlayerConfig config) {
        this.viewRef = viewRef;
        this.config = config;
    }

    public ExoPlayerConfig getConfig() {
        return config;
    }

    private void ensureAttached() {
        FCBaseExoPlayerView view = viewRef.get();
        ExoPlayer player = view != null ? view.getExoPlayer() : null;
        // Reattaches only when the view now has a different player; if the view is gone or has no
        // player, the old attachment stays.
        if (player != null && player != attachedPlayer) {
            if (attachedPlayer != null) {
                attachedPlayer.removeAnalyticsListener(this);
            }
            player.addAnalyticsListener(this);
            attachedPlayer = player;
        }
    }

    /** The bitrate of the video format now playing, or the last one seen; 0 if unknown. */
    public int getActualBitrate() {
        ensureAttached();
        if (attachedPlayer != null) {
            Format format = attachedPlayer.getVideoFormat();
            // A format without a bitrate keeps the last value, so a player at an unknown rate
            // still reports the previous one.
            if (format != null && format.bitrate != Format.NO_VALUE) {
                lastBitrate = format.bitrate;
            }
        }
        return lastBitrate;
    }

    public synchronized List<String> getFailedUrls() {
        ensureAttached();
        // Returns a copy taken under the lock, so callers can iterate while errors keep arriving.
        return new ArrayList<>(failedUrls);
    }

    @Override
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                            IOException error, boolean wasCanceled) {
        synchronized (this) {
            // Keeps the newest 20: the 21st failure drops the oldest entry first.
            if (failedUrls.size() >= MAX_FAILED_URLS) {
                failedUrls.remove(0);
            }
            // A null URI is stored as the text null.
            failedUrls.add(String.valueOf(loadEventInfo.uri));
        }
    }

    public synchronized void clear() {
        if (attachedPlayer != null) {
            attachedPlayer.removeAnalyticsListener(this);
            attachedPlayer = null;
        }
        failedUrls.clear();
        lastBitrate = 0;
    }
}
