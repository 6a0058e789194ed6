package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.PackageUsageStatModel;
import com.app.dream11.stub.backend.StandInBackend;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import common.AppComponent;
import o.DeepLinkHandler;
import shared.ReactNavigator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class D11ReactJSIModuleTest {
    /**
     * Started once for the class; the affinity test adds a sport to its user 1001.
     */
    private static final StandInBackend backend = new StandInBackend();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static D11ReactJSIModuleImpl moduleOnTheLauncher() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each call builds a new launcher activity, so each test gets the module from that
        // activity's React context.
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactContext context = home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        return context.getNativeModule(D11ReactJSIModuleImpl.class);
    }

    /** The events the app's analytics (AppFeature) tracks from now on, by name. */
    private static List<Map.Entry<String, Map<String, ?>>> trackedEvents() {
        // CopyOnWriteArrayList lets the sink append from any thread while the test reads the list.
        List<Map.Entry<String, Map<String, ?>>> events = new CopyOnWriteArrayList<>();
        // The sink receives only events tracked after it is added, so tests add it after launching
        // and before running the action.
        AppComponent.getInstance().getAppFeature().addSink((name, properties) -> events.add(Map.entry(name, properties)));
        return events;
    }

    private static Map<String, ?> tracked(List<Map.Entry<String, Map<String, ?>>> events, String name) {
        // Returns the properties of the first event with that name, or null while none has
        // arrived; idleUntil uses that null as its wait condition.
        return events.stream().filter(e -> e.getKey().equals(name)).map(Map.Entry::getValue).findFirst().orElse(null);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds. It
        // returns without failing if the condition never holds, leaving the caller's next
        // assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * R2 performAction from the launcher's React host: inAppReview asks Play's review library for a
     * review flow over the launcher; this host has no Play Store, so the library refuses the request
     * and the app logs the failed request to its data highway.
     */
    @Test
    public void inAppReviewAsksPlayForAReviewFlowAndLogsItsRefusal() throws Exception {
        D11ReactJSIModuleImpl module = moduleOnTheLauncher();
        List<Map.Entry<String, Map<String, ?>>> events = trackedEvents();

        // The refusal arrives later, so the test waits for the DataHighwayLog event before reading
        // its message.
        module.performAction("inAppReview", new HashMap<>());
        idleUntil(() -> tracked(events, "DataHighwayLog") != null);
        assertEquals("Review flow request failed", tracked(events, "DataHighwayLog").get("message"));
    }

    /** sendUsageStats tracks the device's app usage of the last day, one entry per package. */
    @Test
    public void usageStatsSendTheDevicesAppUsagePerPackage() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Both records are stamped relative to now, inside the last day. Chess: first use a minute
        // ago, 40 s in the foreground. Maps: first use 30 s ago, 5 s in the foreground.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.chess").setFirstTimeStamp(now - 60_000).setLastTimeStamp(now - 1_000)
                .setTotalTimeInForeground(40_000).build());
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.maps").setFirstTimeStamp(now - 30_000).setLastTimeStamp(now - 2_000)
                .setTotalTimeInForeground(5_000).build());
        // The stats are added before the module is fetched. The event is read below without
        // idling, so performAction must track it before returning.
        D11ReactJSIModuleImpl module = moduleOnTheLauncher();
        List<Map.Entry<String, Map<String, ?>>> events = trackedEvents();

        module.performAction("sendUsageStats", new HashMap<>());
        List<?> stats = (List<?>) tracked(events, "UsageStats").get("stats");
        assertEquals(2, stats.size());
        PackageUsageStatModel chess = (PackageUsageStatModel) stats.stream()
                .filter(s -> ((PackageUsageStatModel) s).getPackageName().equals("com.example.chess")).findFirst().get();
        // The per-package model keeps the values as given: 40_000 ms in the foreground and a first
        // timestamp of now - 60_000.
        assertEquals(40_000, chess.getTotalTimeInForeground());
        assertEquals(now - 60_000, chess.getFirstTimeStamp());
    }

    /** fetchUserAffinity fetches the user's sports and user type from the backend; the app keeps them. */
    @Test
    public void userAffinityComesFromTheBackend() throws Exception {
        // The signed-in user also plays football on the second site.
        backend.user(1001).sports.add(new int[]{3, 2});
        // With the added pair the backend returns two affinities, the added one second: sport 3 on
        // site 2.
        D11ReactJSIModuleImpl module = moduleOnTheLauncher();

        module.performAction("fetchUserAffinity", new HashMap<>());
        common.ProfileFeature profile = AppComponent.getInstance().getProfileFeature();
        // The fetch finishes later, so the test idles until the profile feature holds an affinity.
        idleUntil(() -> profile.getUserAffinity() != null);
        assertEquals(2, profile.getUserAffinity().getGetUserAffinity().size());
        assertEquals(3, profile.getUserAffinity().getGetUserAffinity().get(1).getSportId());
        assertEquals(2, profile.getUserAffinity().getGetUserAffinity().get(1).getSiteId());
        // asked with the user type (JS's fetch passes true)
        assertTrue(profile.getUserAffinity().getGetGHUserType() != null);
    }

    /** setMatchCentreLoaded with the match centre's experiments tells JS whether they changed. */
    @Test
    public void matchCentreLoadedTellsJsWhetherItsExperimentsChanged() {
        D11ReactJSIModuleImpl module = moduleOnTheLauncher();
        ReactContext context = (ReactContext) module.getReactApplicationContext();

        // One experiment the match centre card uses and one the backend does not run; the event
        // must still report no change.
        module.setMatchCentreLoaded(new ArrayList<>(List.of("match_centre_card", "not_run_by_the_backend")));
        ReadableMap event = null;
        // Scans the JS calls recorded on the context for the emitter's
        // matchCenterPromotionalCardEvent; the payload is the second argument, and the last
        // matching call wins.
        for (ReactContext.JSCall call : context.getJSCalls()) {
            if (call.getModule() == RCTNativeAppEventEmitter.class && "matchCenterPromotionalCardEvent".equals(call.getArgs().get(0))) {
                event = (ReadableMap) call.getArgs().get(1);
            }
        }
        assertNotNull(event);
        assertFalse(event.getBoolean("hasExperimentChanged"));
    }

    @Test
    public void chatFocusEventsFromJsReachTheHomeScreen() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        D11ReactJSIModuleImpl module = context.getNativeModule(D11ReactJSIModuleImpl.class);

        HashMap<String, Serializable> group = new HashMap<>();
        group.put("groupId", "g1");
        // The focus trigger carries the chat group's id, and the home activity keeps both the flag
        // and the id.
        module.triggerFromNative("CHAT_WINDOW_IN_FOCUS", group);
        assertTrue(home.isChatWindowInFocus());
        assertEquals("g1", home.getFocusedChatGroupId());

        module.triggerFromNative("CHAT_WINDOW_LOST_FOCUS", new HashMap<>());
        assertFalse(home.isChatWindowInFocus());

        // Tab focus is held by the ReactNavigator singleton rather than by the activity.
        module.triggerFromNative("CHAT_TAB_IN_FOCUS", new HashMap<>());
        assertTrue(ReactNavigator.INSTANCE.isChatTabFocused());
        module.triggerFromNative("CHAT_TAB_LOST_FOCUS", new HashMap<>());
        assertFalse(ReactNavigator.INSTANCE.isChatTabFocused());
    }

    /**
     * R2: onboarding finished in the JS onboarding journey is saved and settles the flags an
     * onboarding link held back; finished outside the journey only the saved flag changes; an
     * action JS does not name changes nothing.
     */
    @Test
    public void onboardingFromTheJourneyIsSavedAndSettlesTheLinksPendingFlags() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        D11ReactJSIModuleImpl module = context.getNativeModule(D11ReactJSIModuleImpl.class);
        DeepLinkHandler links = AppComponent.getInstance().getDeepLinkHandler();
        // Handling this link leaves a flag pending, as the next assertion checks.
        links.handleDeepLink("https://www.fantasyapp.example/?showOnboarding=false", true);
        assertTrue(links.isFlagPending());

        HashMap<String, Serializable> done = new HashMap<>();
        done.put("onBoardingFlag", true);
        done.put("is_from_onboard_journey", true);
        // From the journey, the saved flag becomes true and the pending flag is cleared.
        module.performAction("updateOnBoarding", done);
        assertTrue(AppComponent.getInstance().getAppConfigStore().getSavedOnBoardingFlag());
        assertFalse(links.isFlagPending());

        // Pending is set again by hand so the next call can show that it leaves the flag alone.
        links.setFlagPending(true);
        HashMap<String, Serializable> elsewhere = new HashMap<>();
        elsewhere.put("onBoardingFlag", false);
        elsewhere.put("is_from_onboard_journey", false);
        // Outside the journey the saved flag follows the value given (false), but the pending flag
        // stays set.
        module.performAction("updateOnBoarding", elsewhere);
        assertFalse(AppComponent.getInstance().getAppConfigStore().getSavedOnBoardingFlag());
        assertTrue(links.isFlagPending());

        // updateOnboarding differs from updateOnBoarding only in the case of one letter. It
        // changes neither flag, even though it carries true.
        module.performAction("updateOnboarding", done);
        assertFalse(AppComponent.getInstance().getAppConfigStore().getSavedOnBoardingFlag());
        assertTrue(links.isFlagPending());
    }
}
