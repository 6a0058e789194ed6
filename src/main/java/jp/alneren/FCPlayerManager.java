/*
 * Manages RNFCVideoPlayer views for React Native, from creation through prop updates, commands,
 * event registration and teardown. Props and commands arrive as JavaScript maps and arrays. Those
 * are converted to video sources or plain values and applied to the player view. For each view,
 * the manager keeps at most one listener that resolves the "obsView" native ID to a real view.
 * That listener is replaced whenever the video source changes and removed when the view is
 * dropped. The first view created also stores a weak reference to the application context in
 * ContextHolder.
 */
package jp.alneren;

import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.util.ReactFindViewUtil;
import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.alneren.fancodeplayer.RNFCVideoPlayer;

import kotlin.jvm.internal.Intrinsics;
import o.ContextHolder;
import o.DirectEventConfig;
import common.VideoSourceConverter;

public class FCPlayerManager extends SimpleViewManager<RNFCVideoPlayer> {
    public FCPlayerManager(ReactApplicationContext context) {
        applicationContext = context;
    }
    /**
     * Every player receives this context, and its package name is passed to each video source
     * conversion.
     */
    private ReactApplicationContext applicationContext;
    /**
     * Keyed by player, so each view holds at most one pending obsView listener. The map keeps a
     * strong reference to its key until onDropViewInstance removes the entry.
     */
    private final Map<RNFCVideoPlayer, ReactFindViewUtil.OnMultipleViewsFoundListener> obsViewListeners = new HashMap<>();

    /**
     * receiveCommand has no default case, so an id without a matching case, including ones listed
     * in getCommandsMap, is silently ignored.
     */
    public static final int COMMAND_SEEK_TO = 1;
    public static final int COMMAND_SET_FULLSCREEN = 2;
    public static final int COMMAND_PLAY_VIDEO = 3;
    public static final int COMMAND_BIT_RATE = 4;
    public static final int SEEK_TO_LIVE = 5;
    public static final int COMMAND_CAST_CLICK = 6;
    public static final int COMMAND_DESTROY = 7;
    public static final int COMMAND_ANALYTICS_CONTEXT = 8;
    public static final int COMMAND_CLEAR_VIDEO_SESSION = 9;
    public static final int COMMAND_AD_CLICKED = 11;
    public static final int COMMAND_STOP_PLAYBACK = 12;
    public static final int COMMAND_MAX_BIT_RATE = 13;
    public static final int COMMAND_BIT_RATE_RANGE = 14;
    private static final String TAG = "RNFCVideoPlayer";
    public static final String REACT_CLASS = "RNFCVideoPlayer";

    @Override
    public RNFCVideoPlayer createViewInstance(ThemedReactContext reactContext) {
        // Only the first view sets the reference, and later views leave it unchanged.
        if(ContextHolder.contextRef == null) {
            ContextHolder.contextRef = new WeakReference<>(applicationContext);
        }
        RNFCVideoPlayer player = new RNFCVideoPlayer(reactContext, applicationContext);
        // The player is mounted as soon as it is created, before any props are applied.
        player.mount();
        return player;
    }
    @ReactProp(name = "videoSource")
    public void setVideoSource(final RNFCVideoPlayer video, ReadableMap source) {
        // The listener created below captures this exact source object, so a view found later is
        // set on the same instance the player receives.
        VideoSource videoSource = VideoSourceConverter.toVideoSource(source, applicationContext.getPackageName());

        // The old listener is removed first, so a view found later cannot update a source the
        // player has already replaced. This also covers the case where the new source has no
        // obsView.
        ReactFindViewUtil.OnMultipleViewsFoundListener previousListener = obsViewListeners.remove(video);
        if (previousListener != null) {
            ReactFindViewUtil.removeViewsListener(previousListener);
        }
        if (source.hasKey("obsView")) {
            // Expects "obsView" to be a map that holds a "nativeID" string. Only that single ID is
            // watched.
            String viewId = source.getMap("obsView").getString("nativeID");
            Set<String> viewsToListen = new HashSet<>();
            viewsToListen.add(viewId);

            ReactFindViewUtil.OnMultipleViewsFoundListener onViewFoundListener = (view, nativeId) -> {
                // The listener can be called for any ID in the watched set, so it checks for a
                // match before storing a weak reference to the found view.
                if (nativeId.equals(viewId)) {
                    videoSource.setObsView(new WeakReference<View>(view));
                }
            };

            ReactFindViewUtil.addViewsListener(onViewFoundListener, viewsToListen);
            obsViewListeners.put(video, onViewFoundListener);
        }
        // The source is handed over right away, and its obsView may still be filled in later, once
        // React finds the view.
        video.setVideoSource(videoSource);
    }

    @ReactProp(name = "videoToken")
    public void setVideoToken(final RNFCVideoPlayer video, String videoToken) {
        video.setVideoToken(videoToken);
    }

    @ReactProp(name = "autoPlay")
    public void setAutoPlay(RNFCVideoPlayer view, boolean autoplay) {
        view.setAutoPlay(autoplay);
    }

    @ReactProp(name = "volume")
    public void setVolume(RNFCVideoPlayer video, float value) {
        video.setVolume(value);
    }

    @ReactProp(name = "mute")
    public void setMute(RNFCVideoPlayer  video, boolean muted) {
        // Mute sets the volume to exactly 0 or 1. For example, volume 0.4 followed by mute true
        // then mute false leaves the volume at 1.0, not 0.4.
        if (muted) {
            video.setVolume(0.0f);
        } else {
            video.setVolume(1.0f);
        }
    }

    @ReactProp(name = "maxBitRate")
    public void setMaxBitRate(RNFCVideoPlayer video, float maxBitrate) {
        // The float is truncated toward zero, and the lower bound is fixed at 0. For example,
        // 2500.9 becomes the range 0 to 2500.
        video.setBitRange(0, (int) maxBitrate);
    }

    @ReactProp(name = "disableDefaultControl")
    public void setDefaultControlDisabled(RNFCVideoPlayer video, boolean isDisabled) {
    }

    @ReactProp(name = "playbackRate")
    public void setPlaybackRate(RNFCVideoPlayer video, float playbackRate) {
        video.setPlaybackRate(playbackRate);
    }

    @ReactProp(name = "fullscreen")
    public void setFullscreen(RNFCVideoPlayer view, boolean fullscreen) {
    }

    @ReactProp(name = "onMount")
    public void setOnMount(RNFCVideoPlayer  video, boolean isMounted) {
        if (isMounted) {
            video.mount();
        }
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(RNFCVideoPlayer  video, String resizeMode) {
        // Any value other than "fill" or "cover" falls back to resize mode 0 with scaling mode 1;
        // a null value is treated the same way.
        switch (resizeMode == null ? "" : resizeMode) {
            // "fill" selects resize mode 3 with scaling mode 1, and "cover" selects resize mode 4
            // with scaling mode 2.
            case "fill":
                video.setResizeMode(3);
                video.setScalingMode(1);
                break;
            case "cover":
                video.setResizeMode(4);
                video.setScalingMode(2);
                break;
            default:
                video.setResizeMode(0);
                video.setScalingMode(1);
                break;

        }
        // Runs after both modes are set, on every resizeMode update, including the fallback case.
        video.getInitSettings();
    }

    @ReactProp(name = "playerLRULimit")
    public void setPlayerLRULimit(FCVideoPlayer  video, float value) {
    }

    @ReactProp(name = "isDebug")
    public void setIsDebug(RNFCVideoPlayer  video,boolean isDebug) {
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("seekTo", COMMAND_SEEK_TO);
        map.put("setFullscreen", COMMAND_SET_FULLSCREEN);
        map.put("playVideo", COMMAND_PLAY_VIDEO);
        map.put("setBitRate", COMMAND_BIT_RATE);
        map.put("setMaxBitRate", COMMAND_MAX_BIT_RATE);
        map.put("setBitrateRange", COMMAND_BIT_RATE_RANGE);
        map.put("seekToLive", SEEK_TO_LIVE);
        map.put("castClick", COMMAND_CAST_CLICK);
        map.put("destroy", COMMAND_DESTROY);
        map.put("updateAnalyticsContext", COMMAND_ANALYTICS_CONTEXT);
        map.put("clearAnalyticsVideoSession", COMMAND_CLEAR_VIDEO_SESSION);
        map.put("reportAdClick", COMMAND_AD_CLICKED);
        map.put("stopPlayback", COMMAND_STOP_PLAYBACK);
        return map;
    }

    @Override
    public void receiveCommand(RNFCVideoPlayer view, int commandId, ReadableArray args) {
        Intrinsics.checkNotNull(view);
        // A null view or args array fails these checks with an exception before any command runs.
        Intrinsics.checkNotNull(args);

        switch (commandId) {
            case COMMAND_SEEK_TO:
                // Seconds arrive as a double and are converted to whole milliseconds. For example,
                // 12.5 becomes 12500, and 0.0015 truncates to 1.
                view.seekTo((int) (args.getDouble(0) * 1000));
                break;
            case COMMAND_PLAY_VIDEO:
                // Arguments are ordered with the play flag at index 0 and the source map at index
                // 1.
                VideoSource videoSource = VideoSourceConverter.toVideoSource(args.getMap(1), applicationContext.getPackageName());
                playVideo(view, args.getBoolean(0), videoSource);
                break;
            case COMMAND_BIT_RATE:
                // The double is truncated to an int, so 1500.7 becomes 1500.
                view.setBitRate((int)args.getDouble(0));
                break;
            case COMMAND_MAX_BIT_RATE:
                // Matches the maxBitRate prop, with the lower bound fixed at 0.
                view.setBitRange(0, (int)args.getDouble(0));
                break;
            case COMMAND_BIT_RATE_RANGE:
                // Index 0 is the lower bound and index 1 is the upper bound, and both are
                // truncated to int.
                view.setBitRange((int)args.getDouble(0), (int)args.getDouble(1));
                break;
            case SEEK_TO_LIVE:
                view.seekToLive();
                break;
            case COMMAND_ANALYTICS_CONTEXT:
                view.updateAnalyticsContext(args.getMap(0).toHashMap());
                break;
            case COMMAND_CLEAR_VIDEO_SESSION:
                // This is a static call, so the source built from args decides which session is
                // cleared, not the target view.
                RNFCVideoPlayer.clearAnalyticsVideoSession(
                    VideoSourceConverter.toVideoSource(args.getMap(0), applicationContext.getPackageName()));
                break;
            case COMMAND_AD_CLICKED:
                view.reportAdClick();
                break;
            case COMMAND_STOP_PLAYBACK:
                // The source to stop is rebuilt from the map at index 0, in the same way as for
                // playVideo.
                view.stopPlayback(VideoSourceConverter.toVideoSource(args.getMap(0), applicationContext.getPackageName()));
                break;
        }


    }

    public void playVideo(RNFCVideoPlayer view, boolean isPlay, VideoSource videoSource) {
        // The play flag is logged at INFO level through the shared logger sink before the player
        // is told to play or pause.
        ContextHolder.getLogger().getSink().log(Log.INFO, TAG, "playVideo " + isPlay);
        view.setPlay(isPlay, videoSource);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Starts from the base class constants, or from an empty map if the base returns null.
        // Each entry links a native event name to the JavaScript prop that receives it. For
        // example, a native "ready" event is delivered to onReady.
        Map<String, Object> customEventTypes = super.getExportedCustomDirectEventTypeConstants();

        if (customEventTypes == null) {
            customEventTypes = new HashMap<>();
        }
        customEventTypes.put("playerAttached", DirectEventConfig.create("registrationName", "onPlayerAttached"));
        customEventTypes.put("playerDetached", DirectEventConfig.create("registrationName", "onPlayerDetached"));
        customEventTypes.put("ready", DirectEventConfig.create("registrationName", "onReady"));
        customEventTypes.put("metadata_loaded", DirectEventConfig.create("registrationName", "onMetadataLoaded"));
        customEventTypes.put("play", DirectEventConfig.create("registrationName", "onPlay"));
        customEventTypes.put("pause", DirectEventConfig.create("registrationName", "onPause"));
        customEventTypes.put("end", DirectEventConfig.create("registrationName", "onEnd"));
        customEventTypes.put("progress", DirectEventConfig.create("registrationName", "onProgress"));
        customEventTypes.put("change_duration", DirectEventConfig.create("registrationName", "onChangeDuration"));
        customEventTypes.put("update_buffer_progress", DirectEventConfig.create("registrationName", "onUpdateBufferProgress"));
        customEventTypes.put("preroll_loading_start", DirectEventConfig.create("registrationName", "onPreRollLoadingStart"));
        customEventTypes.put("preroll_loading_end", DirectEventConfig.create("registrationName", "onPreRollLoadingEnd"));
        customEventTypes.put("ad_timer_start", DirectEventConfig.create("registrationName", "onAdTimerStart"));
        customEventTypes.put("buffering_started", DirectEventConfig.create("registrationName", "onBufferingStarted"));
        customEventTypes.put("buffering_completed", DirectEventConfig.create("registrationName", "onBufferingCompleted"));
        customEventTypes.put("event_before_enter_fullscreen", DirectEventConfig.create("registrationName", "onBeforeEnterFullscreen"));
        customEventTypes.put("event_before_exit_fullscreen", DirectEventConfig.create("registrationName", "onBeforeExitFullscreen"));
        customEventTypes.put("event_enter_fullscreen", DirectEventConfig.create("registrationName", "onEnterFullscreen"));
        customEventTypes.put("event_exit_fullscreen", DirectEventConfig.create("registrationName", "onExitFullscreen"));
        customEventTypes.put("onError", DirectEventConfig.create("registrationName", "onError"));
        customEventTypes.put("event_network_connectivity_changed", DirectEventConfig.create("registrationName", "onNetworkConnectivityChange"));
        customEventTypes.put("event_live_button_clicked", DirectEventConfig.create("registrationName", "onLiveSelection"));
        customEventTypes.put("event_watched_time", DirectEventConfig.create("registrationName", "onWatchedTime"));
        customEventTypes.put("event_rewind_button_clicked", DirectEventConfig.create("registrationName", "onRewind"));
        customEventTypes.put("seek_completed", DirectEventConfig.create("registrationName", "onSeekCompleted"));
        customEventTypes.put("videoInfoKnown", DirectEventConfig.create("registrationName", "onVideoInfoKnown"));
        customEventTypes.put("adBreakStarted", DirectEventConfig.create("registrationName", "onAdBreakStart"));
        customEventTypes.put("adBreakEnded", DirectEventConfig.create("registrationName", "onAdBreakEnd"));
        customEventTypes.put("adStarted", DirectEventConfig.create("registrationName", "onAdStart"));
        customEventTypes.put("adEnded", DirectEventConfig.create("registrationName", "onAdEnd"));
        customEventTypes.put("adAnalyticsUpdate", DirectEventConfig.create("registrationName", "onAdAnalyticsUpdate"));
        customEventTypes.put("adTrackingEvent", DirectEventConfig.create("registrationName", "onAdTrackingEvent"));
        customEventTypes.put("onTrackSelected", DirectEventConfig.create("registrationName", "onTrackSelected"));
        customEventTypes.put("onCuePointsChanged", DirectEventConfig.create("registrationName", "onCuePointsChanged"));
        customEventTypes.put("adSkipped", DirectEventConfig.create("registrationName", "onAdSkipped"));
        customEventTypes.put("adTapped", DirectEventConfig.create("registrationName", "onAdTapped"));
        customEventTypes.put("onFirstFrameRendered", DirectEventConfig.create("registrationName", "onFirstFrameRendered"));

        return customEventTypes;
    }

    @Override
    public void onDropViewInstance(RNFCVideoPlayer view) {
        // The player is released after the base cleanup. Its obsView listener is then unregistered
        // and its map entry removed, so neither the listener nor the map keeps the dropped view
        // alive.
        super.onDropViewInstance(view);
        view.release();
        ReactFindViewUtil.OnMultipleViewsFoundListener listener = obsViewListeners.remove(view);
        if (listener != null) {
            ReactFindViewUtil.removeViewsListener(listener);
        }
    }

    @Override
    public String getName() {
        // The same name is used for the log tag above, and JavaScript uses it to find this
        // component.
        return REACT_CLASS;
    }
}
