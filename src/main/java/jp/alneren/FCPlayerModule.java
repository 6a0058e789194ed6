/*
 * Exposes a video player to React Native JavaScript, forwarding each bridge method to the
 * VideoModule singleton after converting bridge maps and arrays into VideoSource or
 * ExoPlayerConfig values. The constructor starts a background thread that stores the advertising
 * ID in advertiserId, which getAdvertiserId later returns; a call made before that thread finishes
 * resolves with the initial value. initializeVideoModule hands the application to
 * VideoModule.configure and then runs initializeVMAX. Most methods also update the static counters
 * flowCounter and flowState, and the parity of those sums picks which guarded branch runs.
 */
package jp.alneren;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.DrmSession;
import o.AnalyticsHub;
import kotlin.jvm.internal.Intrinsics;
import common.AnalyticsEvent;
import common.VideoSourceConverter;
import o.StringTable;
import o.VideoModule;

/**
 * Bridge module registered under the name returned by getName; it holds the context passed in and
 * per-instance DRM and advertising-ID state.
 */
public class FCPlayerModule extends ReactContextBaseJavaModule {
    // Rolling counters that decide which of the guarded branches below run.
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Source table for decodeText; each call copies a range of it chosen by offset and length.
     */
    private static char[] encodedChars = {};
    private final ReactApplicationContext reactContext;
    private final String TAG = "RNFCVideoPlayer";
    /**
     * Written by fetchAdvertiserId on the constructor's thread; it keeps its initial value if the
     * lookup throws.
     */
    private String advertiserId = "";
    /**
     * Fetched from VideoModule on the first getDRMInfo call and reused by later calls.
     */
    private DrmSession drmSession;

    public FCPlayerModule(ReactApplicationContext context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.reactContext = context;

        // AdvertisingIdClient.getAdvertisingIdInfo blocks and throws on the main thread, so the
        // lookup runs on its own thread and the constructor returns at once.
        new Thread(() -> {
            // With flowCounter at 0, next is 75, flowState becomes 75, and the odd sum skips the
            // throw.
            int next = flowCounter + 75;
            flowState = next % 128;
            boolean even = next % 2 == 0;
            fetchAdvertiserId(this, context);
            if (even) {
                throw new NullPointerException();
            }
            flowState = (flowCounter + 19) % 128;
        }).start();
    }

    private static final void fetchAdvertiserId(FCPlayerModule module, ReactApplicationContext context) {
        flowState = (flowCounter + 45) % 128;
        Intrinsics.checkNotNullParameter(module, "");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Any failure, such as Play services being unavailable, is printed and returns early,
        // leaving advertiserId unchanged and skipping the flowCounter update.
        try {
            module.advertiserId = AdvertisingIdClient.getAdvertisingIdInfo((Context) context).getId();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        flowCounter = (flowState + 103) % 128;
    }

    @ReactMethod
    public final void setCastReceiverId(String receiverApplicationId) {
        flowCounter = (flowState + 121) % 128;
        VideoModule.getInstance();
        flowCounter = (flowState + 3) % 128;
    }

    @ReactMethod
    public final void getDRMInfo(Promise promise) {
        int next = flowState + 85;
        flowCounter = next % 128;
        Intrinsics.checkNotNullParameter(promise, "promise");
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Lazy cache: only the first call, or a call after getExtraData returned null, asks
        // VideoModule for the session.
        if (this.drmSession == null) {
            flowState = (flowCounter + 61) % 128;
            this.drmSession = VideoModule.getInstance().getExtraData();
        }
        // The resolved map carries the session's system ID and security level, each turned into
        // text with toString.
        WritableMap drmInfo = (WritableMap) new WritableNativeMap();
        DrmSession session = this.drmSession;
        Intrinsics.checkNotNull(session);
        drmInfo.putString("", session.getSystemId().toString());
        DrmSession session2 = this.drmSession;
        Intrinsics.checkNotNull(session2);
        drmInfo.putString("securityLevel", session2.getSecurityLevel().toString());
        promise.resolve(drmInfo);
    }

    @ReactMethod
    public final void stopPlayback(ReadableMap entity, Promise promise) {
        Intrinsics.checkNotNullParameter(promise, "promise");
        // The entity is converted on the calling thread; only the release itself is posted to the
        // main looper.
        VideoSource source = VideoSourceConverter.toVideoSource(entity, getReactApplicationContext().getPackageName());
        new Handler(Looper.getMainLooper()).post(() -> {
            flowState = (flowCounter + 41) % 128;
            releaseSource(source);
            int next = flowCounter + 41;
            flowState = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
        });
        // The promise resolves as soon as the release is queued, before releaseSource has run.
        promise.resolve("done");
        int next = flowState + 39;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Both branches release the source; the even-sum branch then throws after the release has
     * happened.
     */
    private static final void releaseSource(VideoSource source) {
        int next = flowCounter + 27;
        flowState = next % 128;
        if (next % 2 != 0) {
            VideoModule.getInstance().release(source);
            return;
        }
        VideoModule.getInstance().release(source);
        throw new NullPointerException();
    }

    @ReactMethod
    public final void setExoPlayerConfig(ReadableMap configMap) {
        int next = flowCounter + 95;
        flowState = next % 128;
        if (next % 2 != 0) {
            Intrinsics.checkNotNullParameter(configMap, "configMap");
            // The map is converted into an ExoPlayerConfig and handed to VideoModule in a single
            // step, with no result returned to JavaScript.
            ExoPlayerConfig config = VideoSourceConverter.toExoPlayerConfig(configMap);
            VideoModule.getInstance().applyConfig(config);
        } else {
            Intrinsics.checkNotNullParameter(configMap, "configMap");
            ExoPlayerConfig config = VideoSourceConverter.toExoPlayerConfig(configMap);
            VideoModule.getInstance().applyConfig(config);
            throw new NullPointerException();
        }
        int after = flowCounter + 3;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @ReactMethod
    public final void preCacheVideos(ReadableArray videos) {
        Intrinsics.checkNotNullParameter(videos, "videos");
        ArrayList<VideoSource> sources = new ArrayList<VideoSource>();
        int size = videos.size();
        int index = 0;
        // An empty array skips the loop, so the preloader is given an empty list.
        if (!(index >= size)) {
            do {
                int next = flowCounter + 85;
                flowState = next % 128;
                sources.add(VideoSourceConverter.toVideoSource(videos.getMap(index), getReactApplicationContext().getPackageName()));
                index++;
            } while (index < size);
        }
        VideoModule.getInstance().getPreloader().cache(sources);
        flowCounter = (flowState + 19) % 128;
    }

    @ReactMethod
    public final void initializeVMAX(int billingUnitId, String appId, String sspUrl) {
        int next = flowCounter + 107;
        flowState = next % 128;
        // The two branches differ only in the reverse flag passed to decodeText, which only
        // affects the parameter name shown if sspUrl is null.
        if (next % 2 == 0) {
            Intrinsics.checkNotNullParameter(appId, "appId");
            Intrinsics.checkNotNullParameter(sspUrl, decodeText(new byte[0], false, new int[0]).intern());
        } else {
            Intrinsics.checkNotNullParameter(appId, "appId");
            Intrinsics.checkNotNullParameter(sspUrl, decodeText(new byte[0], true, new int[0]).intern());
        }
        VideoModule.getInstance().initVmax(billingUnitId, appId, sspUrl);
        int after = flowCounter + 93;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    @ReactMethod
    public final void prefetchPreRollAds(ReadableArray vastTagIds) {
        Intrinsics.checkNotNullParameter(vastTagIds, "vastTagIds");
        List<String> tagList = new ArrayList<String>();
        int size = vastTagIds.size();
        flowState = (flowCounter + 17) % 128;
        for (int index = 0; index < size; ) {
            int next = flowCounter + 115;
            flowState = next % 128;
            tagList.add(vastTagIds.getString(index));
            index += next % 2 == 0 ? 32 : 1;
        }
        VideoModule.getInstance();
        VideoModule.getInstance().getLogger().log(4, "FCPlayerModule", "prefetchPreRollAds");
    }

    /**
     * Not a ReactMethod, so only Java callers reach it; params is copied into a new HashMap, so
     * later changes to the caller's map do not reach the queued event.
     */
    public final void trackEvent(String name, Map<String, ? extends Object> params) {
        flowState = (flowCounter + 95) % 128;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        // Tracking is prepared on VideoModule before the event is handed to the analytics hub.
        VideoModule.getInstance().prepareTracking();
        AnalyticsHub.Companion.getInstance().track(new AnalyticsEvent(name, new HashMap<String, Object>(params)));
        flowCounter = (flowState + 115) % 128;
    }

    @ReactMethod
    public final void getDeviceId(Promise promise) {
        int next = flowCounter + 43;
        flowState = next % 128;
        Intrinsics.checkNotNullParameter(promise, "promise");
        // Resolves with the Settings.Secure ANDROID_ID for this app, read through the module's
        // content resolver; the promise is resolved before the parity check runs.
        promise.resolve(Settings.Secure.getString(getReactApplicationContext().getContentResolver(), "android_id"));
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        flowCounter = (flowState + 41) % 128;
    }

    @ReactMethod
    public final void getAdvertiserId(Promise promise) {
        flowCounter = (flowState + 11) % 128;
        Intrinsics.checkNotNullParameter(promise, "promise");
        promise.resolve(this.advertiserId);
        flowCounter = (flowState + 55) % 128;
    }

    @ReactMethod
    public final void initializeVideoModule(boolean is5X, int billingUnitId, String clientId, String sspUrl, boolean isBeta, Promise promise) {
        flowCounter = (flowState + 85) % 128;
        Intrinsics.checkNotNullParameter(clientId, "appId");
        Intrinsics.checkNotNullParameter(sspUrl, decodeText(new byte[0], true, new int[0]).intern());
        Intrinsics.checkNotNullParameter(promise, "promise");
        ReactApplicationContext reactApplicationContext = this.reactContext;
        Context applicationContext = reactApplicationContext.getApplicationContext();
        Application application;
        // A context that is not an Application leaves application null, so no reference can be
        // stored below.
        if (applicationContext instanceof Application) {
            flowCounter = (flowState + 65) % 128;
            application = (Application) applicationContext;
        } else {
            application = null;
        }

        // Only the first call that has an Application stores the weak reference; later calls reuse
        // it even if the context differs.
        if (VideoModule.appRef == null && application != null) {
            VideoModule.appRef = new WeakReference<>(application);
            flowCounter = (flowState + 85) % 128;
        }
        // configure receives whatever the stored weak reference still points to.
        VideoModule.configure(VideoModule.appRef.get(), isBeta, is5X);
        // Runs the same null checks again inside initializeVMAX before passing the IDs and URL on.
        initializeVMAX(billingUnitId, clientId, sspUrl);
        VideoModule.getInstance().getLogger().log(4, "FCPlayerModule", "initializeVideoModule");
        // Resolves only after the synchronous configuration and logging above have returned.
        promise.resolve(true);
    }

    @ReactMethod
    public final void setNewRelicTrackerEnabled(boolean enabled) {
        int next = flowState + 65;
        flowCounter = next % 128;
        VideoModule.getInstance();
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public String getName() {
        // JavaScript reaches this module through NativeModules under the returned name.
        flowState = (flowCounter + 93) % 128;
        flowState = (flowCounter + 1) % 128;
        return "FCPlayerModule";
    }

    @Override
    public boolean canOverrideExistingModule() {
        flowCounter = (flowState + 57) % 128;
        // Returning false makes React Native reject another module registered under the same name
        // instead of replacing it.
        boolean z = false;
        flowState = (flowCounter + 99) % 128;
        return z;
    }

    // Decodes a string from a slice of the shared character table.
    private static String decodeText(byte[] flags, boolean reverse, int[] params) {
        String str;
        // The loop index lives in the shared static StringTable.index, so the whole decode is held
        // under StringTable.lock.
        synchronized (StringTable.lock) {
            // params holds, in order, the start offset in encodedChars, the length, a subtracted
            // delta and a rotation count.
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            // Each output char is twice the input char, plus one when its flag is 1, minus the
            // previous output char; for example, inputs 5 (flag 1) and 7 (flag 0) give 11 and then
            // 14 - 11 = 3.
            if (flags != null) {
                char[] decoded = new char[length];
                StringTable.index = 0;
                char previous = 0;
                while (StringTable.index < length) {
                    if (flags[StringTable.index] == 1) {
                        decoded[StringTable.index] = (char) ((chars[StringTable.index] << 1) + 1 - previous);
                    } else {
                        decoded[StringTable.index] = (char) ((chars[StringTable.index] << 1) - previous);
                    }
                    previous = decoded[StringTable.index];
                    StringTable.index++;
                }
                chars = decoded;
            }
            // Moves the first rotation chars to the end; with length 5 and rotation 2, split is 3
            // and "abcde" becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation, so the two steps applied in this order give a
            // different result than the reverse order.
            if (reverse) {
                char[] reversed = new char[length];
                StringTable.index = 0;
                while (StringTable.index < length) {
                    reversed[StringTable.index] = chars[(length - StringTable.index) - 1];
                    StringTable.index++;
                }
                chars = reversed;
            }
            // Subtracts params[2], the same value as delta, from every char once all the
            // reordering is done.
            if (delta > 0) {
                StringTable.index = 0;
                while (StringTable.index < length) {
                    chars[StringTable.index] = (char) (chars[StringTable.index] - params[2]);
                    StringTable.index++;
                }
            }
            str = new String(chars);
        }
        return str;
    }
}
