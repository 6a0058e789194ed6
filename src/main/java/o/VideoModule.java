package o;

import android.app.Application;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The video SDK's entry point for the app and the JS bridge: it is configured once with the
 * application, holds the player tuning, sets the VMAX ad account and keeps the queue of sources to
 * pre-cache, answers the device's DRM info and releases sources the app is done with.
 */
public final class VideoModule {
    public static WeakReference<Application> appRef;
    private static VideoModule instance;

    private boolean beta;
    private boolean is5X;
    private ExoPlayerConfig config = new ExoPlayerConfig();
    private DrmSession drmSession;
    private boolean trackingReady;
    private final Preloader preloader = new Preloader();

    private VideoModule() {
    }

    public static synchronized VideoModule getInstance() {
        if (instance == null) {
            instance = new VideoModule();
        }
        return instance;
    }

    /** Binds the module to the application; later calls only update the flags. */
    public static void configure(Application application, boolean isBeta, boolean is5X) {
        if (application != null && (appRef == null || appRef.get() == null)) {
            appRef = new WeakReference<>(application);
        }
        VideoModule module = getInstance();
        module.beta = isBeta;
        module.is5X = is5X;
    }

    public boolean isBeta() {
        return beta;
    }

    public boolean is5X() {
        return is5X;
    }

    public VideoLogger getLogger() {
        return VideoLoggerProvider.getInstance().getLogger();
    }

    /** The device's DRM info, read once. */
    public synchronized DrmSession getExtraData() {
        if (drmSession == null) {
            drmSession = DrmSession.widevine();
        }
        return drmSession;
    }

    public void applyConfig(ExoPlayerConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public ExoPlayerConfig getConfig() {
        return config;
    }

    /**
     * Keeps the VMAX account the ad managers initialize the ad SDK with, where they read it (the
     * ads environment's account info): the billing unit is the account id, the third value its
     * secret.
     */
    public void initVmax(int billingUnitId, String appId, String sspUrl) {
        AdsEnvironment.getInstance().setVmaxAccountInfo(new VmaxAccountInfo(billingUnitId, appId, sspUrl, 0, null));
        getLogger().log(4, "VideoModule", "initVmax " + billingUnitId);
    }

    /** Makes sure the analytics hub exists before the first event is tracked. */
    public void prepareTracking() {
        if (!trackingReady) {
            AnalyticsHub.Companion.getInstance();
            trackingReady = true;
        }
    }

    public Preloader getPreloader() {
        return preloader;
    }

    /** Drops a source the app no longer plays. */
    public void release(VideoSource source) {
        if (source != null) {
            preloader.remove(source);
            getLogger().log(4, "VideoModule", "release " + source.getUniqueId());
        }
    }

    /**
     * Sources the app expects to play next, newest last, keyed by their unique id; the player
     * takes a source from here when it starts it.
     */
    public static final class Preloader {
        private static final int MAX_SOURCES = 10;
        private final LinkedHashMap<String, VideoSource> queue = new LinkedHashMap<>();

        public synchronized void cache(List<VideoSource> sources) {
            for (VideoSource source : sources) {
                queue.remove(source.getUniqueId());
                queue.put(source.getUniqueId(), source);
            }
            while (queue.size() > MAX_SOURCES) {
                queue.remove(queue.keySet().iterator().next());
            }
        }

        public synchronized List<VideoSource> cachedSources() {
            return new ArrayList<>(queue.values());
        }

        public synchronized VideoSource take(String uniqueId) {
            return queue.remove(uniqueId);
        }

        synchronized void remove(VideoSource source) {
            queue.remove(source.getUniqueId());
        }
    }
}
