package com.app.dream11.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.GameConfig;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.stub.backend.StandInBackend;
import com.facebook.react.bridge.ReactContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import common.AnalyticsEvent;
import common.DeviceInfo;
import common.DeviceInfoLoader;
import io.reactivex.observers.TestObserver;
import o.ExperimentManager;
import o.HttpClientRest;
import o.MessagePool;
import o.PreferenceStore;
import o.UserSessionRepository;

import util.Host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** S4, G2, A9: the core services the program brings up from its start, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    /** Up before each application is created, so the app's services are built on its URL. */
    private static final StandInBackend backend = new StandInBackend();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
        backend.runExperiment("should_enable_doput", "{\"show\":true}");
        backend.runExperiment("is_sso_enabled", "{\"value\":false}");
        backend.setClockAhead(3_600_000L);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static DreamApplication app() {
        return (DreamApplication) RuntimeEnvironment.getApplication();
    }

    private static PreferenceStore prefs() {
        return DeviceInfoLoader.load(app()).getStorage().getPreferences();
    }

    /** Waits (running the main thread's work) until the condition holds; false when it never does. */
    private static boolean await(BooleanSupplier condition, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return true;
    }

    private static boolean uploaded(String name, String property, Object value) {
        for (JsonObject event : backend.uploadedEvents()) {
            if (event.get("eventName").getAsString().equals(name)
                    && (property == null || String.valueOf(value).equals(event.getAsJsonObject("props").get(property).getAsString()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The app coming back to the foreground sends AppOpen, the React side's analytics
     * go the same way: all reach the events upload, each once.
     */
    @Test
    public void appOpenAndAnalyticsEventsReachTheEventsUpload() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup();
        home.pause().stop();
        home.restart().start().resume();

        ReactContext react = (ReactContext) home.get().getReactRootView().getReactInstanceManager().getCurrentReactContext();
        HashMap<String, Object> params = new HashMap<>();
        params.put("contestId", "c-7");
        react.getNativeModule(D11ReactJSIModuleImpl.class)
                .sendAnalyticsEventList(new ArrayList<>(Collections.singletonList(new AnalyticsEvent("ContestJoined", params))));

        assertTrue(await(() -> uploaded("AppOpen", "source", "android") && uploaded("AppClose", null, null)
                && uploaded("ContestJoined", "contestId", "c-7"), 30));
        // the events mediator's client config came from the backend
        assertTrue(backend.requestedPaths().contains("configData"));
        // each event is uploaded once (only the events mediator uploads in-house events)
        Thread.sleep(3000);
        int joined = 0;
        for (JsonObject event : backend.uploadedEvents()) {
            if (event.get("eventName").getAsString().equals("ContestJoined")) joined++;
        }
        assertEquals(1, joined);
    }

    /** The start fetches the experiments the backend runs; the fetch listeners write the flags early readers use. */
    @Test
    public void experimentsAreFetchedAtStartAndTheFetchListenersApplyThem() throws Exception {
        assertTrue(await(() -> prefs().getBoolean("certificate_transparency_experiment_enabled", false), 30));
        assertTrue(ExperimentManager.getBoolean("should_enable_doput", "show", false, true));
        // an experiment that is off stays off, and one the backend does not run reads its default
        assertTrue(await(() -> !prefs().getBoolean("is_sso_enabled", true), 30));
        assertTrue(ExperimentManager.getBoolean("not_run_by_the_backend", "value", true, true));
    }

    /** The periodic sync's first tick fetches the init settings and the server's clock, which the app then tells. */
    @Test
    public void periodicSyncFetchesInitSettingsAndTheServerClock() throws Exception {
        assertTrue(await(() -> prefs().getLong("init_settings_fetched_at", 0L) > 0, 30));
        assertTrue(backend.requestedPaths().contains("init/v3"));
        long ahead = app().serverTimeMillis() - System.currentTimeMillis();
        assertTrue(ahead > 3_590_000L && ahead < 3_610_000L);
    }

    /** The program's repositories: the API cache versions and the game configs come from the backend. */
    @Test
    public void apiCacheVersionsAndGameConfigsAreFetchedAtStart() throws Exception {
        DeviceInfo device = DeviceInfoLoader.load(app());
        assertTrue(await(() -> "1".equals(device.getStorage().getCacheStore().get("home")), 30));
        assertEquals("1", device.getStorage().getCacheStore().get("globalCategoryVersion"));
        assertTrue(await(() -> ServiceFactory.getInstance().gameConfigService.get().getConfigByGameId("2") != null, 30));
        assertEquals("Football", ServiceFactory.getInstance().gameConfigService.get().getConfigByGameId("2").getGameName());
    }

    /** The plugin SDK's flag manager fetches the feature flags when the app comes to the foreground. */
    @Test
    public void featureFlagsAreFetchedWhenTheAppComesToTheForeground() throws Exception {
        android.content.SharedPreferences flags = app().getSharedPreferences("feature_flag_store", Context.MODE_PRIVATE);
        assertFalse(flags.contains("feature_flag_melvofen"));
        Robolectric.buildActivity(ReactHomeActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup();
        assertTrue(await(() -> flags.getString("feature_flag_melvofen", "").contains("show_banner"), 30));
    }

    /** A call the backend refuses for an expired token is made again once the session repository renewed it. */
    @Test
    public void aRefusedTokenIsRenewedAndTheCallReplayed() throws Exception {
        prefs().putString("refresh_token", "refresh-1");
        backend.refuseToken("old-token");
        List<GameConfig> games = fetchGames(() -> prefs().putString("access_token", "old-token"));
        assertEquals("Football", games.get(1).getGameName());
        assertEquals("refresh-1", backend.renewalsAskedWith().get(backend.renewalsAskedWith().size() - 1));
        assertNotEquals("old-token", prefs().getString("access_token", ""));
    }

    /** A signed-in user's synced properties are stored with the language the user chose and the one the app shows. */
    @Test
    public void syncedUserPropertiesAreStoredWithTheSelectedLanguages() throws Exception {
        prefs().putString("access_token", backend.signIn(1001));
        UserSessionRepository sessions = new UserSessionRepository(DataHolderFactory.getInstance().getProvider(),
                ServiceFactory.getInstance().getProvider(), new MessagePool<>());
        // the user's language comes from the backend (English), as the React side fetches it
        sessions.instrumentUserLang(sessions.userLangData().blockingFirst());
        sessions.syncUserPropertiesIfNeeded();
        assertTrue(await(() -> !prefs().getString("user_properties_json", "").isEmpty(), 30));
        JsonObject stored = JsonParser.parseString(prefs().getString("user_properties_json", "")).getAsJsonObject();
        assertEquals("\"en\"", String.valueOf(stored.get("user_language_selected")));
        assertEquals("\"en\"", String.valueOf(stored.get("app_language_selected")));
    }

    /** Without a refresh token the renewal is refused: the call stays refused and the bundled games are used. */
    @Test
    public void aRenewalWithoutRefreshTokenLeavesTheCallRefused() throws Exception {
        backend.refuseToken("stale-token");
        fetchGames(() -> prefs().putString("access_token", "stale-token"));
        assertEquals("", backend.renewalsAskedWith().get(backend.renewalsAskedWith().size() - 1));
        assertEquals("stale-token", prefs().getString("access_token", ""));
        assertNull(ServiceFactory.getInstance().gameConfigService.get().getConfigByGameId("2"));
        assertEquals("Cricket", ServiceFactory.getInstance().gameConfigService.get().getConfigByGameId("1").getGameName());
    }

    /** The app's game config fetch (after the one of the start), off the main thread as the app makes it. */
    private static List<GameConfig> fetchGames(Runnable signIn) throws Exception {
        assertTrue(await(() -> ServiceFactory.getInstance().gameConfigService.get().getConfigByGameId("2") != null, 30));
        signIn.run();
        TestObserver<List<GameConfig>> games = ServiceFactory.getInstance().gameConfigService.get().fetchGameConfigs().test();
        assertTrue(await(() -> games.valueCount() > 0, 20));
        return games.values().get(0);
    }

    /**
     * The backend's client resolves hosts in the stored IP mode and sends the app's headers, and the
     * crash reporter's network log keeps each call without its credentials.
     */
    @Test
    public void theBackendClientUsesTheStoredIpModeAndCrashReporterLogsWithoutCredentials() throws Exception {
        app().getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("ipv_mode", "ipv4only").putBoolean("instabug_enabled", true)
                .putBoolean("is_instabug_network_interceptor_enabled", true)
                .putString("access_token", "token-1").commit();
        Host.relaunch(app());

        okhttp3.OkHttpClient client = ServiceFactory.getInstance().httpClient.get().getOkHttpClient();
        for (InetAddress address : client.dns().lookup("localhost")) assertTrue(address instanceof Inet4Address);
        Callable<Integer> call = () -> HttpClientRest.httpInterface(ServiceFactory.getInstance().httpClient.get())
                .serverTime().execute().code();
        assertEquals(200, (int) java.util.concurrent.Executors.newSingleThreadExecutor().submit(call).get(10, TimeUnit.SECONDS));

        NetworkLogSnapshot log = null;
        for (NetworkLogSnapshot kept : InstabugOkhttpInterceptor.getCapturedLogs()) {
            if (kept.getUrl().endsWith("/timestamp")) log = kept;
        }
        assertEquals("", log.getResponse());
        assertFalse(log.getRequestHeaders().containsKey("Authorization"));
        // the call carries the first commit's headers (HeaderBuilder)
        assertEquals("1", log.getRequestHeaders().get("siteId"));
        assertEquals(app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName,
                log.getRequestHeaders().get("app_version"));
        assertEquals("application/json", log.getRequestHeaders().get("Accept"));
        assertTrue(log.getRequestHeaders().containsKey("X-Manufacturer"));
        assertTrue(log.getRequestHeaders().containsKey("locale"));
        assertFalse(log.getRequestHeaders().containsKey("device-id"));
    }
}
