package o;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The video SDK's entry point for the app and the JS bridge: it is configured once with the
 * application, holds the player tuning, sets the VMAX ad account, keeps the queue of sources to
 * pre-cache and the media cache their starts are fetched into, answers the device's DRM info and
 * releases sources the app is done with.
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
    /** Bytes of a source's start that pre-caching fetches. */
    private static final long PRECACHE_BYTES = 2L * 1024 * 1024;
    private static final long CACHE_BYTES = 200L * 1024 * 1024;
    private SimpleCache mediaCache;
    private File mediaCacheDir;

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

    /**
     * The player's media cache in the app's cache folder (least recently used content leaves first
     * past CACHE_BYTES); null before the application is known.
     */
    public synchronized Cache getMediaCache() {
        Application app = ApplicationHolder.getApplication();
        if (app == null) {
            return null;
        }
        File dir = new File(app.getCacheDir(), "video_cache");
        if (mediaCache == null || !dir.equals(mediaCacheDir)) {
            if (mediaCache != null) {
                mediaCache.release();
            }
            mediaCache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(CACHE_BYTES), new StandaloneDatabaseProvider(app));
            mediaCacheDir = dir;
        }
        return mediaCache;
    }

    /**
     * Reads through the media cache: cached parts come from it, the rest from the source and into it
     * (a pre-cache still writing a part is waited for).
     */
    public DataSource.Factory cachedDataSourceFactory(Context context) {
        DataSource.Factory upstream = new DefaultDataSource.Factory(context);
        Cache cache = getMediaCache();
        if (cache == null) {
            return upstream;
        }
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    /** Fetches the start of the source (PRECACHE_BYTES) into the media cache. */
    void preCache(VideoSource source) {
        Application app = ApplicationHolder.getApplication();
        Cache cache = getMediaCache();
        if (app == null || cache == null) {
            return;
        }
        DataSpec start = new DataSpec.Builder().setUri(Uri.parse(source.getUrlText())).setLength(PRECACHE_BYTES).build();
        try {
            new CacheWriter(new CacheDataSource(cache, new DefaultDataSource.Factory(app).createDataSource()), start, null, null).cache();
            getLogger().log(4, "VideoModule", "preCache " + source.getUniqueId());
        } catch (IOException e) {
            getLogger().log(6, "VideoModule", "preCache " + source.getUniqueId() + " failed: " + e);
        }
    }

    /** Drops a source the app no longer plays. */
    public void release(VideoSource source) {
        if (source != null) {
            preloader.remove(source);
            getLogger().log(4, "VideoModule", "release " + source.getUniqueId());
        }
    }

    /**
     * Sources the app expects to play next, newest last, keyed by their unique id; each newly queued
     * source's start is fetched into the media cache (one at a time, in the background), and the
     * player takes a source from here when it starts it.
     */
    public static final class Preloader {
        private static final int MAX_SOURCES = 10;
        private final LinkedHashMap<String, VideoSource> queue = new LinkedHashMap<>();
        private final ExecutorService fetcher = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "video-precache");
            thread.setDaemon(true);
            return thread;
        });

        public synchronized void cache(List<VideoSource> sources) {
            for (VideoSource source : sources) {
                if (queue.remove(source.getUniqueId()) == null) {
                    fetcher.execute(() -> getInstance().preCache(source));
                }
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
