/*
 * Runs live mid-roll ad breaks through the ad SDK's insertion pipeline on top of an ExoPlayer
 * view. requestAdBreak turns VAST tags into ad spaces and submits one insertion request. The
 * process listener stores the handler that pauseAds, resumeAds and clear act on. The insertion
 * listener records the break timing used by getEventParams and reports break start and end to the
 * inherited callback. Because the superclass is built with releaseOnClose false, closing an ad
 * only drops the reference, and the insertion handler is destroyed in clear.
 */
package o;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

import com.alneren.video.base.VMAXVastTag;
import com.alneren.video.base.VastTagType;
import com.alneren.video.players.alneren.vmax.AdPosition;
import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.enums.AdsRecurrence;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener;
import com.dorvero.ng.interfaces.VmaxAdsInsertionProcessListener;
import com.dorvero.ng.internal.VmaxAdsInsertionHandler;
import com.dorvero.ng.request.VmaxAdsInsertionRequest;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdsInsertionRequestBuilder;
import com.dorvero.ng.utilities.VmaxLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LiveMidRollAdInsertionManager extends BaseAdEventHandler {
    private final WeakReference<Context> liveContextRef;
    /**
     * Defaults to 30 until onStart reports the real value, so before any break getEventParams
     * gives 30 as both duration and remaining time.
     */
    private long adBreakDuration;
    private long elapsedTime;
    /**
     * Null until the process callback succeeds, and set to null again by clear().
     */
    private VmaxAdsInsertionHandler insertionHandler;
    private VmaxAdsInsertionListener insertionListener;
    private VmaxAdsInsertionProcessListener processListener;
    private WeakReference<FrameLayout> containerRef;
    private ViewGroup exoPlayerLayout;
    private final ExoPlayer videoPlayer;
    /**
     * Kept only for the adCount event field, which counts every tag, including tags whose space
     * could not be created.
     */
    private List<VMAXVastTag> vastTags;

    public LiveMidRollAdInsertionManager(WeakReference<Context> context, WeakReference<FrameLayout> weakReference, ViewGroup viewGroup, ExoPlayer exoPlayer) {
        // false means base closes never pause or destroy spaces; the insertion handler is left to
        // manage them.
        super(context, AdPosition.MIDROLL, false);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "exoPlayerLayout");
        Intrinsics.checkNotNullParameter(exoPlayer, "videoPlayer");
        this.liveContextRef = context;
        this.containerRef = weakReference;
        this.exoPlayerLayout = viewGroup;
        this.videoPlayer = exoPlayer;
        this.adBreakDuration = 30;
        this.processListener = new VmaxAdsInsertionProcessListener() {
            @Override
            public void onSuccess(VmaxAdsInsertionHandler vmaxAdsInsertionHandler) {
                Intrinsics.checkNotNullParameter(vmaxAdsInsertionHandler, "handler");
                printLogs$default((BaseAdEventHandler) LiveMidRollAdInsertionManager.this, 4, "AdInsertion onSuccess", null, 4, null);
                insertionHandler = vmaxAdsInsertionHandler;
            }

            @Override
            public void onError(VmaxError vmaxError) {
                Intrinsics.checkNotNullParameter(vmaxError, "vmaxError");
                printLogs$default((BaseAdEventHandler) LiveMidRollAdInsertionManager.this, 4, "AdInsertion onError", null, 4, null);
                // Errors are only logged, and insertionHandler stays null, so pause, resume and
                // clear skip the handler.
                VmaxLogger.Companion.showErrorLog("AdsInsertion callback ::  onAdError() :: " + vmaxError.getErrorDescription() + " - " + vmaxError.getErrorCode());
            }
        };
        this.insertionListener = new VmaxAdsInsertionListener() {
            @Override
            public void onEnd() {
                log(4, "onAdBreakEnd", "adBreakRunning " + isAdBreakRunning() + "  MidRollAdBreakManager");
                // Drops the current space without releasing it, because releaseOnClose is false.
                setCurrentAdSpace(null);
                // The guard makes onAdBreakEnded fire once per break, even if onEnd arrives again.
                if (isAdBreakRunning()) {
                    setAdBreakRunning(false);
                    AdEventCallback listener = LiveMidRollAdInsertionManager.this.getListener();
                    if (listener != null) {
                        listener.onAdBreakEnded("MidRollAdBreakManager", new HashMap());
                    }
                }
            }

            @Override
            public void onStart(long j, long j2) {
                // Timing is stored before the break is flagged and announced, so the event params
                // see it; for example, onStart(5, 30) gives adBreakRemainingTime 25.
                elapsedTime = j;
                adBreakDuration = j2;
                setAdBreakRunning(true);
                AdEventCallback listener = LiveMidRollAdInsertionManager.this.getListener();
                if (listener != null) {
                    listener.onBreakStarted(getEventParams());
                }
            }
        };
    }

    @Override
    public WeakReference<Context> getContextRef() {
        return this.liveContextRef;
    }

    @Override
    public WeakReference<FrameLayout> getAdContainer() {
        return this.containerRef;
    }

    @Override
    public void setAdContainer(WeakReference<FrameLayout> weakReference) {
        this.containerRef = weakReference;
    }

    /**
     * Replaces the stored tags and then creates a space for each tag; tags whose space is null,
     * because the context is gone, are left out of the request. A tag whose type equals BUMPER's
     * enum name goes in as a bumper space, and all others go in as regular spaces. The request
     * plays each space once with a minimum break duration of 10, and the insertion parameter comes
     * from the ad config. The ad container must still exist, or the not-null check throws before
     * process is called.
     */
    public final void requestAdBreak(List<VMAXVastTag> list) {
        Intrinsics.checkNotNullParameter(list, "vastTagIds");
        this.vastTags = list;
        VmaxManager instance = VmaxManager.Companion.getInstance();
        Intrinsics.checkNotNull(instance);
        VmaxAdsInsertionRequestBuilder createAdsInsertionRequestBuilder = instance.createAdsInsertionRequestBuilder();
        for (VMAXVastTag vMAXVastTag : list) {
            VmaxAdSpace createAdSpace = createAdSpace(vMAXVastTag.getTagId());
            if (createAdSpace != null) {
                if (Intrinsics.areEqual(VastTagType.BUMPER.name(), vMAXVastTag.getTagType())) {
                    createAdsInsertionRequestBuilder.addBumperAdSpace(createAdSpace);
                } else {
                    createAdsInsertionRequestBuilder.addAdSpace(createAdSpace);
                }
            }
        }
        VmaxAdsInsertionRequest build = createAdsInsertionRequestBuilder.setAdSpaceRecurrence(AdsRecurrence.ONCE).setMinBreakDuration(10).build();
        int insertionParameter = AdsEnvironment.getInstance().getAdConfig().getInsertionParameter();
        VmaxManager companion = VmaxManager.Companion.getInstance();
        Intrinsics.checkNotNull(companion);
        Intrinsics.checkNotNull(build);
        ViewGroup viewGroup = this.exoPlayerLayout;
        ExoPlayer exoPlayer = this.videoPlayer;
        WeakReference<FrameLayout> adContainer = getAdContainer();
        FrameLayout obj = null;
        if (adContainer != null) {
            obj = adContainer.get();
        }
        Intrinsics.checkNotNull(obj);
        companion.process(build, viewGroup, exoPlayer, (ViewGroup) obj, insertionParameter, this.processListener, this.insertionListener);
    }

    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("adBreakPosition", "midroll");
        hashMap.put("adBreakDuration", Long.valueOf(this.adBreakDuration));
        // The value can go negative if the elapsed time reported exceeds the duration.
        hashMap.put("adBreakRemainingTime", Long.valueOf(this.adBreakDuration - this.elapsedTime));
        List list = this.vastTags;
        // Null until requestAdBreak has stored the tags.
        hashMap.put("adCount", list != null ? Integer.valueOf(list.size()) : null);
        return hashMap;
    }

    /**
     * Does nothing until the process callback has supplied a handler.
     */
    public void pauseAds() {
        log(4, "onPause", "adsInsertionHandler " + (this.insertionHandler != null));
        VmaxAdsInsertionHandler vmaxAdsInsertionHandler = this.insertionHandler;
        if (vmaxAdsInsertionHandler != null) {
            vmaxAdsInsertionHandler.pause();
        }
    }

    public void resumeAds() {
        log(4, "onResume", "adsInsertionHandler " + (this.insertionHandler != null));
        VmaxAdsInsertionHandler vmaxAdsInsertionHandler = this.insertionHandler;
        if (vmaxAdsInsertionHandler != null) {
            vmaxAdsInsertionHandler.resume();
        }
    }

    @Override
    public void clear() {
        // The base clear runs first, dropping the listener and setting clear-pending before the
        // handler is paused and destroyed. The log that follows always reports false, because the
        // handler has just been nulled.
        super.clear();
        VmaxAdsInsertionHandler vmaxAdsInsertionHandler = this.insertionHandler;
        if (vmaxAdsInsertionHandler != null) {
            vmaxAdsInsertionHandler.pause();
        }
        vmaxAdsInsertionHandler = this.insertionHandler;
        if (vmaxAdsInsertionHandler != null) {
            vmaxAdsInsertionHandler.destroy();
        }
        this.insertionHandler = null;
        log(4, "clear", "adsInsertionHandler " + (this.insertionHandler != null));
    }

    @Override
    public String getLogTag() {
        return "LiveMidRollAdInsertionManager";
    }
}
