/*
 * Adapts an ExoPlayer shown in a given PlayerView to the IMA VideoAdPlayer contract, so the IMA
 * SDK can drive ad playback through it. IMA calls loadAd to build a fresh player and prepare the
 * ad URL paused. playAd applies the app mute setting, starts playback and begins a polling timer.
 * pauseAd and stopAd pause the player and cancel that timer, and release tears down the player and
 * the view's content. Readiness is reported once to the VmaxAdHelperListener, while end of
 * playback, errors and polled progress go to every registered IMA callback, tagged with the most
 * recently loaded AdMediaInfo.
 */
package com.dorvero.vmaxgamvideohelper;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.interfaces.VmaxAdHelperListener;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VmaxGamAdExoPlayerAdapter implements VideoAdPlayer {
    /**
     * The first progress report comes 250 ms after playAd starts tracking, and then one every 250
     * ms, so IMA gets about four updates per second while the timer runs.
     */
    private static final long INITIAL_DELAY_MS = 250L;
    private static final long POLLING_TIME_MS = 250L;

    private final AudioManager audioManager;

    /**
     * Backed by an ArrayList, so duplicates are kept: a callback added twice is notified twice per
     * event until it is removed twice.
     */
    private final List<VideoAdPlayerCallback> videoAdPlayerCallbacks;

    private final Context context;

    private final PlayerView playerView;

    /**
     * Null until the first accepted loadAd and again after release; every getter and playback
     * method checks it before use.
     */
    private ExoPlayer exoPlayer;

    /**
     * Non-null only while progress polling is active. A cancelled java.util.Timer cannot be
     * rescheduled, so every path that cancels it also sets it back to null.
     */
    private Timer timer;

    /**
     * Set by each accepted loadAd and passed to every IMA callback notification. The notify
     * methods require it to be non-null, so a loadAd must come before any player event is
     * reported.
     */
    private AdMediaInfo loadedAdMediaInfo;

    /**
     * Gates onPrepared so it fires only on the first transition to ready. Nothing in this class
     * clears it, so later loadAd calls on the same adapter do not fire onPrepared again.
     */
    private boolean isAdAlreadyPrepared;
    /**
     * Once set to true through the setter, loadAd ignores every later request.
     */
    private boolean isPreparationTimedOut;
    /**
     * Set by playAd once play() is issued. It gates getCurrentPosition and getDuration, which
     * report -1 until then.
     */
    private boolean adStarted;

    /**
     * Optional; when it is null, readiness is simply not reported.
     */
    private VmaxAdHelperListener vmaxAdHelperListener;

    /**
     * A static holder instance whose class has no members other than its constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The AudioManager is only read for volume queries. The callback list starts empty, and no
     * player exists until loadAd runs.
     */
    public VmaxGamAdExoPlayerAdapter(
            Context context,
            PlayerView playerView,
            AudioManager audioManager
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        Intrinsics.checkNotNullParameter(audioManager, "audioManager");

        this.context = context;
        this.playerView = playerView;
        this.audioManager = audioManager;
        this.videoAdPlayerCallbacks = new ArrayList<>();
    }

    /**
     * Builds a new ExoPlayer and attaches it to the view, replacing whatever player the view held.
     * It does not release the previous player; loadAd decides that before calling it.
     */
    private void initializeExoPlayer() {
        // With decoder fallback enabled, ExoPlayer may try a different decoder when the preferred
        // one fails to initialise, instead of failing playback at once.
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true);
        Intrinsics.checkNotNullExpressionValue(defaultRenderersFactory,
                "DefaultRenderersFactory(\u2026ableDecoderFallback(true)");
        // In the order min, max, for-playback and after-rebuffer: the player aims to hold 4 to 8
        // seconds of media, starts once 500 ms is buffered, and resumes after a stall once 1000 ms
        // is buffered.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        4000,
                        8000,
                        500,
                        1000)
                .build();

        Intrinsics.checkNotNullExpressionValue(loadControl,
                "Builder()\n            .s\u2026000)\n            .build()");

        ExoPlayer exoPlayer = new ExoPlayer.Builder(context)
                .setRenderersFactory(defaultRenderersFactory)
                .setLoadControl(loadControl)
                .build();
        this.exoPlayer = exoPlayer;
        // The controller is turned off so the viewer gets no transport controls over the ad;
        // playback is driven only through the IMA calls.
        playerView.setShowBuffering(1);
        playerView.setUseController(false);
        playerView.setPlayer(exoPlayer);
    }

    private void notifyImaOnContentCompleted() {
        VmaxLogger.Companion.showDebugLog("notifyImaOnContentCompleted");
        for (VideoAdPlayerCallback videoAdPlayerCallback : videoAdPlayerCallbacks) {
            videoAdPlayerCallback.onContentComplete();
        }
    }

    /**
     * Sends onEnded to each callback for the current loadedAdMediaInfo. It is reached from the
     * player's ended state.
     */
    private  void notifyImaSdkAboutAdEnded() {
        VmaxLogger.Companion.showDebugLog("notifyImaSdkAboutAdEnded");

        for (VideoAdPlayerCallback videoAdPlayerCallback : videoAdPlayerCallbacks) {
            AdMediaInfo adMediaInfo = loadedAdMediaInfo;
            Intrinsics.checkNotNull(adMediaInfo);
            videoAdPlayerCallback.onEnded(adMediaInfo);
        }
    }

    /**
     * Called on the main looper for each timer tick, with position and duration read from the
     * current player.
     */
    private  void notifyImaSdkAboutAdProgress(VideoProgressUpdate videoProgressUpdate) {
        for (VideoAdPlayerCallback videoAdPlayerCallback : videoAdPlayerCallbacks) {
            AdMediaInfo adMediaInfo = loadedAdMediaInfo;
            Intrinsics.checkNotNull(adMediaInfo);
            videoAdPlayerCallback.onAdProgress(adMediaInfo, videoProgressUpdate);
        }
    }

    /**
     * Sends onError to each callback. The returned true is not read by its only caller, the player
     * error listener.
     */
    private  boolean notifyImaSdkAboutAdError(PlaybackException playbackException) {
        VmaxLogger.Companion.showDebugLog("notifyImaSdkAboutAdError");
        for (VideoAdPlayerCallback videoAdPlayerCallback : videoAdPlayerCallbacks) {
            AdMediaInfo adMediaInfo = loadedAdMediaInfo;
            Intrinsics.checkNotNull(adMediaInfo);
            videoAdPlayerCallback.onError(adMediaInfo);
        }
        return true;
    }

    /**
     * Idempotent while tracking is active: a second playAd, for example after a buffering hiccup,
     * does not stack a second timer.
     */
    private void startAdTracking() {
        VmaxLogger.Companion.showDebugLog("startAdTracking");
        if (timer != null) {
            return;
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread. ExoPlayer must be accessed from
                // its application thread, here the main looper, so each tick hands the player read
                // and the notification over to that looper.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(() -> {
                    Intrinsics.checkNotNullParameter(VmaxGamAdExoPlayerAdapter.this, "this$0");
                    // Rechecked on the main thread because release may have nulled the player
                    // between the tick and the posted run.
                    if (getExoPlayer() != null) {
                        notifyImaSdkAboutAdProgress(getAdProgress());
                    }
                });
            }
        };
        Timer timerObj = timer;
        Intrinsics.checkNotNull(timerObj);
        // The task repeats at a fixed delay until stopAdTracking or release cancels the timer.
        timerObj.schedule(timerTask, INITIAL_DELAY_MS, POLLING_TIME_MS);
    }

    /**
     * Shared by pauseAd and stopAd. The player is paused but kept, so a following playAd resumes
     * from the same position and starts a fresh timer because the field was nulled here.
     */
    private void stopAdTracking() {
        VmaxLogger.Companion.showDebugLog("stopAdTracking");
        ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            Intrinsics.checkNotNull(exoPlayer);
            // Pausing only when isPlaying is true skips a redundant pause when the player is
            // buffering, already paused or ended.
            if (exoPlayer.isPlaying()) {
                VmaxLogger.Companion.showDebugLog("ExoPlayer pause: ");
                ExoPlayer exoPlayerObj = this.exoPlayer;
                Intrinsics.checkNotNull(exoPlayerObj);
                exoPlayerObj.pause();
            }
        }
        if (timer != null) {
            Timer timerObj = timer;
            Intrinsics.checkNotNull(timerObj);
            timerObj.cancel();
            timer = null;
        }
    }

    /**
     * Accepts the same callback more than once; see the list field.
     */
    @Override
    public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        Intrinsics.checkNotNullParameter(videoAdPlayerCallback, "videoAdPlayerCallback");
        this.videoAdPlayerCallbacks.add(videoAdPlayerCallback);
    }

    /**
     * Reads position and duration straight from the player whether or not playAd has run, unlike
     * getCurrentPosition and getDuration. Without a player it reports (-1, -1).
     */
    @Override
    public VideoProgressUpdate getAdProgress() {
        VideoProgressUpdate videoProgressUpdate;
        if (exoPlayer != null) {
            ExoPlayer exoPlayerObj = this.exoPlayer;
            Intrinsics.checkNotNull(exoPlayerObj);
            long position = exoPlayerObj.getCurrentPosition();
            ExoPlayer exoPlayerObje = this.exoPlayer;
            Intrinsics.checkNotNull(exoPlayerObje);
            long duration = exoPlayerObje.getDuration();
            videoProgressUpdate = new VideoProgressUpdate(position, duration);
        } else {
            videoProgressUpdate = new VideoProgressUpdate(-1L, -1L);
        }
        return videoProgressUpdate;
    }

    public final boolean getAdStarted() {
        return adStarted;
    }

    /**
     * Returns -1 unless playAd has started the ad and a player exists; otherwise it is the
     * player's position in milliseconds.
     */
    public final long getCurrentPosition() {
        long currentPosition;
        if (adStarted && exoPlayer != null) {
            ExoPlayer exoPlayerObj = exoPlayer;
            Intrinsics.checkNotNull(exoPlayerObj);
            currentPosition = exoPlayerObj.getCurrentPosition();
        } else {
            currentPosition = -1L;
        }
        return currentPosition;
    }

    /**
     * Same gating as getCurrentPosition: -1 until the ad has started, otherwise the player's
     * duration in milliseconds.
     */
    public final long getDuration() {
        long duration;
        if (adStarted && exoPlayer != null) {
            ExoPlayer exoPlayerObj = exoPlayer;
            Intrinsics.checkNotNull(exoPlayerObj);
            duration = exoPlayerObj.getDuration();
        } else {
            duration = -1L;
        }
        return duration;
    }

    public final ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    @Override
    public int getVolume() {
        // Stream 3 is AudioManager.STREAM_MUSIC. Integer arithmetic truncates: a volume of 7 out
        // of a maximum of 15 gives 700 / 15 = 46.
        int streamVolume = audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        // IMA expects the volume as a percentage from 0 to 100
        return streamVolume * 100 / streamMaxVolume;
    }

    /**
     * When true, loadAd ignores further load requests.
     */
    public final boolean isPreparationTimedOut() {
        return isPreparationTimedOut;
    }

    /**
     * Whether the ad is prepared is reported later, through the listener added at the end of this
     * method.
     */
    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        Intrinsics.checkNotNullParameter(adMediaInfo, "adMediaInfo");
        Intrinsics.checkNotNullParameter(adPodInfo, "adPodInfo");

        // When preparation has timed out, nothing happens at all: loadedAdMediaInfo keeps its old
        // value and no player is built.
        if (!isPreparationTimedOut) {
            loadedAdMediaInfo = adMediaInfo;

            // Each accepted loadAd builds a new ExoPlayer and replaces the field. Any previous
            // instance is released here first, so its codecs and listener do not outlive it, unless
            // it is still playing its ad (with preloading IMA loads the next ad during playback).
            if (this.exoPlayer != null && (!this.exoPlayer.getPlayWhenReady() || this.exoPlayer.getPlaybackState() == Player.STATE_ENDED)) {
                this.exoPlayer.release();
            }
            initializeExoPlayer();

            // A single-item playlist. The player is new, so the item is its only media.
            MediaItem mediaItem = MediaItem.fromUri(adMediaInfo.getUrl());
            Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(adMediaInfo.url)");

            ExoPlayer exoPlayer = this.exoPlayer;
            Intrinsics.checkNotNull(exoPlayer);
            exoPlayer.addMediaItem(mediaItem);
            ExoPlayer exoPlayerObj = this.exoPlayer;
            Intrinsics.checkNotNull(exoPlayerObj);
            // Setting playWhenReady to false makes prepare buffer the ad without starting it;
            // playback begins only when IMA calls playAd.
            exoPlayerObj.setPlayWhenReady(false);

            VmaxLogger.Companion.showDebugLog("Preparing Ad in Exo Player");
            ExoPlayer exoPlayerObject = this.exoPlayer;
            Intrinsics.checkNotNull(exoPlayerObject);
            exoPlayerObject.prepare();
            ExoPlayer exoPlayerOb = this.exoPlayer;
            Intrinsics.checkNotNull(exoPlayerOb);
            // Only onPlaybackStateChanged and onPlayerError act; every other override is empty, so
            // those player events are ignored.
            exoPlayerOb.addListener(new Player.Listener() {
                @Override
                public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                    Intrinsics.checkNotNullParameter(audioAttributes, "audioAttributes");
                }

                @Override
                public void onAudioSessionIdChanged(int audioSessionId) {
                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {
                    Intrinsics.checkNotNullParameter(availableCommands, "availableCommands");
                }

                @Override
                public void onCues(CueGroup cueGroup) {
                    Intrinsics.checkNotNullParameter(cueGroup, "cueGroup");
                }

                @Override
                public void onCues(List<Cue> cues) {
                    Intrinsics.checkNotNullParameter(cues, "cues");
                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                    Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {
                }

                @Override
                public void onEvents(Player player,
                                     Player.Events events) {
                    Intrinsics.checkNotNullParameter(player, "player");
                    Intrinsics.checkNotNullParameter(events, "events");
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem,
                                                  int reason) {
                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                    Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
                }

                @Override
                public void onMetadata(Metadata metadata) {
                    Intrinsics.checkNotNullParameter(metadata, "metadata");
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Intrinsics.checkNotNullParameter(playbackParameters, "playbackParameters");
                }

                // The listener belongs to this particular player instance but reads the adapter's
                // shared fields, so its notifications use whatever loadedAdMediaInfo is current
                // when the event arrives.
                @Override
                public void onPlaybackStateChanged(int state) {
                    VmaxLogger.Companion.showDebugLog("state: " + state);

                    switch (state) {
                        // State 3 is Player.STATE_READY: enough media is buffered to play.
                        case 3 -> {
                            if (!isAdAlreadyPrepared) {
                                VmaxLogger.Companion.showDebugLog("Ad prepared in Exo Player");
                                isAdAlreadyPrepared = true;
                                VmaxAdHelperListener vmaxAdHelperListener = VmaxGamAdExoPlayerAdapter.this.vmaxAdHelperListener;
                                if (vmaxAdHelperListener != null) {
                                    vmaxAdHelperListener.onPrepared();
                                }
                            }
                        }
                        // State 4 is Player.STATE_ENDED. It fires the IMA onEnded for every
                        // callback; the polling timer is left running.
                        case 4 -> notifyImaSdkAboutAdEnded();
                        default -> {
                        }
                    }
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                }

                // Any playback failure, such as a load or decode error, is forwarded to IMA as
                // onError for the current ad.
                @Override
                public void onPlayerError(PlaybackException error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    VmaxLogger.Companion.showDebugLog("PlaybackException=== " + error.getErrorCodeName());
                    notifyImaSdkAboutAdError(error);
                }

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {
                }

                @Override
                public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
                    Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                                                    Player.PositionInfo newPosition,
                                                    int reason) {
                    Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
                    Intrinsics.checkNotNullParameter(newPosition, "newPosition");
                }

                @Override
                public void onRenderedFirstFrame() {
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
                }

                @Override
                public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    Intrinsics.checkNotNullParameter(timeline, "timeline");
                }

                @Override
                public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
                    Intrinsics.checkNotNullParameter(parameters, "parameters");
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                    Intrinsics.checkNotNullParameter(tracks, "tracks");
                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                }

                @Override
                public void onVolumeChanged(float volume) {
                }
            });
        }
    }

    /**
     * Keeps the player and its position; only polling stops and the player pauses.
     */
    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        Intrinsics.checkNotNullParameter(adMediaInfo, "adMediaInfo");
        VmaxLogger.Companion.showDebugLog("pauseAd");
        stopAdTracking();
    }

    /**
     * If no player exists, for example after release or when preparation timed out, nothing plays
     * and adStarted keeps its value.
     */
    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        Intrinsics.checkNotNullParameter(adMediaInfo, "adMediaInfo");
        VmaxLogger.Companion.showDebugLog("playAd");
        // Intrinsics.checkNotNull throws a NullPointerException when no VmaxManager instance
        // exists, before any playback step runs.
        VmaxManager vmaxManager = VmaxManager.Companion.getInstance();
        Intrinsics.checkNotNull(vmaxManager);

        // A null mute setting leaves the player volume untouched. Otherwise the volume is forced
        // to 0 or full. This block is skipped when no player exists.
        if (vmaxManager.isAppMuted() != null && exoPlayer != null) {
            VmaxManager vmaxManagerObj = VmaxManager.Companion.getInstance();
            Intrinsics.checkNotNull(vmaxManagerObj);
            Boolean appMuted = vmaxManagerObj.isAppMuted();
            Intrinsics.checkNotNull(appMuted);
            if (appMuted) {
                ExoPlayer exoPlayerObj = exoPlayer;
                Intrinsics.checkNotNull(exoPlayerObj);
                exoPlayerObj.setVolume(0.0f);
            } else {
                ExoPlayer exoPlayerObje = exoPlayer;
                Intrinsics.checkNotNull(exoPlayerObje);
                exoPlayerObje.setVolume(1.0f);
            }
        }

        // play() on a player that is still buffering only sets playWhenReady, and playback begins
        // once it is ready; adStarted and tracking start immediately either way.
        ExoPlayer exoPlayerObj = this.exoPlayer;
        if (exoPlayerObj != null) {
            Intrinsics.checkNotNull(exoPlayerObj);
            exoPlayerObj.play();
            adStarted = true;
            startAdTracking();
        }
    }

    /**
     * Every step runs inside one try, and any exception is swallowed. A step that throws therefore
     * skips the steps after it without reporting anything. Callbacks, loadedAdMediaInfo and
     * adStarted are left as they were.
     */
    @Override
    public void release() {
        try {
            if (timer != null) {
                Timer timerObj = timer;
                Intrinsics.checkNotNull(timerObj);
                timerObj.cancel();
                timer = null;
            }
            // stop is called before release, so playback halts before the player's resources are
            // freed.
            if (exoPlayer != null) {
                ExoPlayer exoPlayerObj = exoPlayer;
                exoPlayerObj.stop();
            }
            if (exoPlayer != null) {
                ExoPlayer exoPlayerObj = exoPlayer;
                exoPlayerObj.release();
            }
            // Nulling the field makes getAdProgress report (-1, -1) and playAd do nothing until a
            // later loadAd builds a new player.
            this.exoPlayer = null;
            playerView.setPlayer(null);
            // Clears any overlay views placed in the PlayerView's ad view group.
            playerView.getAdViewGroup().removeAllViews();
            VmaxLogger.Companion.showDebugLog("Releasing Exoplayer ::");

        } catch (Exception e) {
        }
    }

    /**
     * ArrayList.remove removes only the first matching occurrence, so a callback that was added
     * twice stays registered once.
     */
    @Override
    public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        Intrinsics.checkNotNullParameter(videoAdPlayerCallback, "videoAdPlayerCallback");
        videoAdPlayerCallbacks.remove(videoAdPlayerCallback);
    }

    /**
     * Lets callers reset the flag that gates getCurrentPosition and getDuration; playAd sets it to
     * true again.
     */
    public final void setAdStarted(boolean adStarted) {
        this.adStarted = adStarted;
    }

    /**
     * Replaces the reference without releasing the previous player or attaching the new one to the
     * view.
     */
    public final void setExoPlayer(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    /**
     * Setting this to true makes loadAd ignore later requests; setting it back to false lets loads
     * through again.
     */
    public final void setPreparationTimedOut(boolean isPreparationTimedOut) {
        this.isPreparationTimedOut = isPreparationTimedOut;
    }

    /**
     * Only the first ready transition per adapter reaches this listener, because
     * isAdAlreadyPrepared is never cleared here.
     */
    public final void setVmaxAdHelperListener(VmaxAdHelperListener listener) {
        this.vmaxAdHelperListener = listener;
    }

    /**
     * Same effect as pauseAd: the player is paused, not stopped or released, and polling stops.
     */
    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        Intrinsics.checkNotNullParameter(adMediaInfo, "adMediaInfo");
        VmaxLogger.Companion.showDebugLog("stopAd");
        stopAdTracking();
    }

    /**
     * Holds no state or methods; the marker constructor only delegates to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
