/*
 * Holds the process-wide SDK state behind one lazily created instance: credentials, app context,
 * advertising id and a cached remote app config. initialize stores the credentials and checks
 * connectivity and the ids. It then starts a background task that resolves the advertising id,
 * refreshes the geo and user-profile services, copies the id into the device attributes, marks the
 * app initialized and reports success. On non-television devices it also fetches the app config
 * over HTTP, routing each top-level key to the handler registered under that key. An "expiry" key
 * schedules a clear-and-refetch, and release tears down helper services, handlers and the timer.
 */
package com.dorvero.ng.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dorvero.ng.enums.VmaxHttpMethod;
import com.dorvero.ng.error.VmaxCoreError;
import com.dorvero.ng.error.VmaxCoreException;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener;
import com.dorvero.ng.interfaces.VmaxAdsInsertionProcessListener;
import com.dorvero.ng.interfaces.VmaxAppConfigHandler;
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener;
import com.dorvero.ng.internal.VmaxRemoteAdsConfig;
import com.dorvero.ng.internal.geodetection.VmaxGeoDetectionService;
import com.dorvero.ng.internal.memory.VmaxMemoryMonitor;
import com.dorvero.ng.internal.userprofile.VmaxUserProfileService;
import com.dorvero.ng.network.VmaxHttpClientController;
import com.dorvero.ng.network.VmaxHttpClientModel;
import com.dorvero.ng.request.VmaxAdsInsertionRequest;
import com.dorvero.ng.request.VmaxRequest;
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdsInsertionRequestBuilder;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdspotRequestBuilder;
import com.dorvero.ng.utilities.NetworkUtil;
import com.dorvero.ng.utilities.Utility;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class VmaxManager {

    /**
     * Reports the outcome of initialize: onFailure is called synchronously on the caller's thread,
     * while onSuccess comes later from the background task in fetchAdvertisingId.
     */
    public interface InitializationStatusListener {
        void onSuccess();
        void onFailure(VmaxError vmaxError);
    }

    private String appId;
    private String accountKey;
    private String secretKey;
    private String advertisingId;
    /**
     * First component of the pair returned by Utility.computeAdvertisingId; null until the
     * background task finishes or a setter runs.
     */
    private String limitAdTracking;
    private Context applicationContext;
    /**
     * Only set to true by the background task, never reset here; it gates createVmaxAdSpace and
     * the service refresh in process(VmaxRequest).
     */
    private boolean isAppInitialized;
    /**
     * Boxed so null can mean "never set"; only setAppMuted writes it.
     */
    private Boolean isAppMuted;
    /**
     * Null until the first successful parse, and null again from expiry until the refetch's
     * response arrives.
     */
    private JSONObject appConfigObject;
    /**
     * Keyed by top-level app-config key; registering the same key again replaces the earlier
     * handler, and release empties the map.
     */
    private HashMap<String, VmaxAppConfigHandler> handlerMap = new HashMap<>();
    private Timer appConfigExpiryTimer;
    /**
     * Value of the config's "expiry" key, later used as a millisecond delay.
     */
    private Integer appConfigExpiry;
    private VmaxRemoteAdsConfig remoteAdsConfig;
    private InitializationStatusListener initializationListener;
    public static final Companion Companion = new Companion();
    /**
     * Created on the first Companion.getInstance call and never cleared in this class, not even by
     * release.
     */
    private static VmaxManager singletonInstance;

    private VmaxManager() {
    }

    /**
     * Runs on a fresh single-thread executor. The order matters: the id pair is read first, then
     * written into the device attributes, then the flag and success callback follow, so a listener
     * sees filled attributes; the memory monitor starts only after onSuccess returns.
     */
    private void fetchAdvertisingId() {
        Executors.newSingleThreadExecutor().execute(() -> {
            VmaxManager vmax = VmaxManager.Companion.getInstance();
            Context context = vmax != null ? vmax.applicationContext : null;
            Pair<String, String> adIDPair = Utility.computeAdvertisingId(context);
            limitAdTracking = adIDPair.component1();
            advertisingId = adIDPair.component2();
            VmaxGeoDetectionService geoService = VmaxGeoDetectionService.Companion.getInstance();
            geoService.updateGeoService();
            VmaxUserProfileService userService = VmaxUserProfileService.Companion.getInstance();
            userService.updateUserProfileService();
            VmaxDevice device = VmaxDevice.Companion.getInstance$VmaxNGCore_alneren();
            device.getAdvertisingIdRequestAttribute().value = advertisingId;
            VmaxDevice device2 = VmaxDevice.Companion.getInstance$VmaxNGCore_alneren();
            device2.getLimitAdTrackingRequestAttribute().value = limitAdTracking;
            // Set before the callback so that createVmaxAdSpace called from inside onSuccess
            // passes its initialization check.
            isAppInitialized = true;
            InitializationStatusListener initializationStatusListener = initializationListener;
            if (initializationStatusListener != null) {
                initializationStatusListener.onSuccess();
            }
            VmaxMemoryMonitor vmaxMemoryMonitor = VmaxMemoryMonitor.Companion.getInstance();
            vmaxMemoryMonitor.initialize(applicationContext);
        });
    }

    /**
     * Builds the config URL, issues a GET and parses the reply on success; failures are only
     * logged, and initialize never learns of them.
     */
    private void fetchAppConfig() {
        VmaxManager vmax = VmaxManager.Companion.getInstance();
        String string = vmax.accountKey;
        // The app-config base is a setting: the system property "vmax.appconfig.url" (a local stand-in here), else the SDK's host.
        String url = StringsKt.replace(System.getProperty("vmax.appconfig.url", "https://app-config.example/{accountkey}/app-config/{acs-endpoint-version}/{appid}"), "{accountkey}", string.toString(), true);
        url = StringsKt.replace(url, "{acs-endpoint-version}", "1.0.0", false);
        // String.valueOf writes the text "null" when appId is null instead of throwing.
        url = StringsKt.replace(url, "{appid}", String.valueOf(appId), false);

        VmaxLogger.Companion.showDebugLog("App Config service : Fetching data - " + url);

        VmaxHttpClientController mVmaxHttpClientController = new VmaxHttpClientController(new VmaxHttpClientModel(url, null, VmaxHttpMethod.GET, 10L, null, 0), new VmaxHttpClientStatusListener() {
            @Override
            public void onSuccess(String response, HashMap<String, String> url) {
                VmaxLogger.Companion.showDebugLog("App Config service : response received");

                // TextUtils.isEmpty also treats a null response as empty; in that case
                // appConfigObject keeps whatever it held before.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        appConfigObject = new JSONObject(response);
                        Iterator<String> keys = appConfigObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = appConfigObject.get(key);
                            if (key.equals("expiry")) {
                                // A value parsed as anything other than Integer throws
                                // ClassCastException here, which ends the loop through the catch
                                // below.
                                appConfigExpiry = (Integer) value;
                                startAppConfigExpiryTimer();
                            }
                            if (handlerMap.containsKey(key)) {
                                // Handler values must be JSON objects; otherwise the cast throws
                                // and the keys after this one are never dispatched, though earlier
                                // handlers have already run.
                                handlerMap.get(key).onConfigReceived((JSONObject) value);
                            }
                        }
                    } catch (Exception e) {
                        VmaxLogger.Companion.showErrorLog("Error parsing app config json : " + e);
                    }
                } else {
                    VmaxLogger.Companion.showErrorLog("App config not found");
                }
            }

            @Override
            public void onFailure(VmaxError vmaxError) {
                // No retry happens here, so the config stays unset until another fetch is
                // triggered.
                VmaxLogger.Companion.showDebugLog("App Config service : failed to fetch data vmaxError: " + (vmaxError != null ? vmaxError.getErrorDescription() : null));
            }
        });
        try {
            // A request error is logged only; initialize has already returned or will return
            // without reporting it.
            mVmaxHttpClientController.request();
        } catch (VmaxCoreException e) {
            VmaxLogger.Companion.showDebugLog("App config : network failed to fetch data");
        }
    }

    /**
     * Only a positive expiry schedules a refresh; null, zero or negative values leave the config
     * cached with no refresh.
     */
    private void startAppConfigExpiryTimer() {
        Integer n = appConfigExpiry;
        if (n != null && n.intValue() > 0) {
            Timer timer = new Timer();
            appConfigExpiryTimer = timer;
            // Drop the cached config when it expires and fetch it again
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    VmaxLogger.Companion.showDebugLog("App Config data expired");
                    // Runs on the Timer's own thread, so the refetch and any handler callbacks it
                    // triggers happen off the main thread.
                    appConfigObject = null;
                    fetchAppConfig();
                }
            };
            // One-shot delay in milliseconds: expiry 60000 refetches after 60 seconds, and that
            // refetch schedules the next timer only if its response again carries an expiry.
            timer.schedule(timerTask, appConfigExpiry.intValue());
        }
    }

    /**
     * Locks on the class object while Companion locks on itself; both paths return the same
     * singleton.
     */
    public static final VmaxManager getInstance() {
        VmaxManager vmaxManager;
        synchronized (VmaxManager.class) {
            vmaxManager = Companion.getInstance();
        }
        return vmaxManager;
    }

    public final VmaxAdsInsertionRequestBuilder createAdsInsertionRequestBuilder() {
        return new VmaxAdsInsertionRequestBuilder();
    }

    public final VmaxAdspotRequestBuilder createAdspotRequestBuilder() {
        return new VmaxAdspotRequestBuilder();
    }

    /**
     * Returns null instead of throwing, checking in order initialization, emptiness and then
     * alphanumeric content. The length check uses the untrimmed tag while the later checks trim
     * it, so " ab12 " yields an ad space with tag "ab12", and a blank tag is left to
     * Utility.isAlphanumeric to judge.
     */
    public final VmaxAdSpace createVmaxAdSpace(String tagId, Context context) {
        String message;
        if (!isAppInitialized) {
            message = "App is not initialized yet";
        } else if (tagId.length() == 0) {
            message = "Provide valid tagId";
        } else if (Utility.isAlphanumeric(StringsKt.trim((CharSequence) tagId).toString())) {
            VmaxLogger.Companion.showDebugLog("Creating VmaxAdSpace object");
            return new VmaxAdSpace(StringsKt.trim((CharSequence) tagId).toString(), context);
        } else {
            message = "TagId should be alphanumeric value";
        }
        VmaxLogger.Companion.showErrorLog(message);
        return null;
    }

    public final String getAccountKey() {
        return this.accountKey;
    }

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final Context getApplicationContext() {
        return this.applicationContext;
    }

    public final String getLimitAdTracking() {
        return this.limitAdTracking;
    }

    public final VmaxRemoteAdsConfig getRemoteAdsConfig() {
        return this.remoteAdsConfig;
    }

    public final String getSecretKey() {
        return this.secretKey;
    }

    public final VmaxApplication getVmaxApplication() {
        return VmaxApplication.Companion.getInstance$VmaxNGCore_alneren();
    }

    public final VmaxDevice getVmaxDevice() {
        return VmaxDevice.Companion.getInstance$VmaxNGCore_alneren();
    }

    public final VmaxUser getVmaxUser() {
        return VmaxUser.Companion.getInstance$VmaxNGCore_alneren();
    }

    /**
     * Credentials are stored before any check, so the getters return them even when initialization
     * fails. Only the application context is kept, not the context passed in. Every failure is
     * reported with code 1001, including any exception, which is passed through the four-argument
     * constructor.
     */
    public final void initialize(String accountKey, String appId, String secretKey, Context applicationContext, InitializationStatusListener initializationListener) {
        try {
            this.accountKey = accountKey;
            this.appId = appId;
            this.secretKey = secretKey;
            this.applicationContext = applicationContext.getApplicationContext();
            this.initializationListener = initializationListener;
            // Checks the context argument directly, not the stored application context.
            if (!NetworkUtil.isNetworkAvailable(applicationContext)) {
                if (initializationListener != null) {
                    initializationListener.onFailure(new VmaxCoreError(1001, "Please check your internet connection"));
                }
                return;
            }
            // Both ids must be non-empty; secretKey is not checked. Success is reported later from
            // the background task, not here.
            if (appId.length() > 0 && accountKey.length() > 0) {
                this.fetchAdvertisingId();
                // On television devices the config is never fetched, so registered handlers are
                // never called.
                if (!Utility.isTelevision(applicationContext)) {
                    this.fetchAppConfig();
                }
                return;
            }
            if (initializationListener != null) {
                initializationListener.onFailure(new VmaxCoreError(1001, "App Id or Account key is empty"));
            }
        } catch (Exception e) {
            if (initializationListener != null) {
                initializationListener.onFailure(new VmaxCoreError(1001, null, 2, null));
            }
        }
    }

    public final Boolean isAppMuted() {
        return this.isAppMuted;
    }

    /**
     * Delegates directly to the request without checking the initialization flag.
     */
    public final void process(VmaxAdsInsertionRequest adsInsertionRequest, ViewGroup contentPlayerView, Object exoPlayer, ViewGroup adContainer, int targetVideoHeight, VmaxAdsInsertionProcessListener processAdsInsertionListener, VmaxAdsInsertionListener adsInsertionListener) {
        adsInsertionRequest.processAdsInsertionRequest(contentPlayerView, exoPlayer, adContainer, targetVideoHeight, processAdsInsertionListener, adsInsertionListener);
    }

    /**
     * Geo and user-profile data are refreshed only after initialization, but the ad request is
     * processed either way.
     */
    public final void process(VmaxRequest vmaxRequest) {
        if (this.isAppInitialized) {
            VmaxGeoDetectionService geoService = VmaxGeoDetectionService.Companion.getInstance();
            geoService.updateGeoService();
            VmaxUserProfileService userService = VmaxUserProfileService.Companion.getInstance();
            userService.updateUserProfileService();
        }
        vmaxRequest.processAdRequest();
    }

    /**
     * A handler registered after the config has arrived is called only on the next fetch.
     */
    public final void register(String key, VmaxAppConfigHandler handler) {
        this.handlerMap.put(key, handler);
    }

    /**
     * Credentials, the initialized flag, the cached config and the singleton itself are left in
     * place.
     */
    public final void release() {
        VmaxLogger.Companion.showDebugLog("VmaxManager release()");
        VmaxGeoDetectionService geoService = VmaxGeoDetectionService.Companion.getInstance();
        geoService.release();
        VmaxUserProfileService userService = VmaxUserProfileService.Companion.getInstance();
        userService.release();
        VmaxRequestAdvisorManager requestAdvisorManager = VmaxRequestAdvisorManager.Companion.getInstance();
        requestAdvisorManager.release();
        VmaxMemoryMonitor vmaxMemoryMonitor = VmaxMemoryMonitor.Companion.getInstance();
        vmaxMemoryMonitor.release();
        this.handlerMap.clear();
        Timer timer = this.appConfigExpiryTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.appConfigExpiryTimer = null;
    }

    public final void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public final void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppMuted(Boolean isAppMuted) {
        this.isAppMuted = isAppMuted;
    }

    public final void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public final void setLimitAdTracking(String limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }

    public final void setRemoteAdsConfig(VmaxRemoteAdsConfig remoteAdsConfig) {
        this.remoteAdsConfig = remoteAdsConfig;
    }

    public final void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Owns the lazily created singleton; getInstance synchronizes on this companion object so
     * concurrent first calls create only one manager.
     */
    public static final class Companion {
        private Companion() {
        }

        public final VmaxManager getInstance() {
            VmaxManager vmaxManager;
            synchronized (this) {
                if (singletonInstance == null) {
                    singletonInstance = new VmaxManager();
                }
                vmaxManager = singletonInstance;
            }
            return vmaxManager;
        }
    }
}
