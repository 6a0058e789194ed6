package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.stub.backend.StandInBackend;
import com.appsflyer.AppsFlyerLib;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import com.google.gson.JsonObject;
import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import common.AnalyticsBootstrap;
import common.DeviceInfo;
import util.Host;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttributionModuleTest {

    /** The app backend, up before the application is created (events upload, root-detection experiment). */
    private static final StandInBackend backend = new StandInBackend();

    /**
     * Reset from the Robolectric application before each test; the first test replaces it after a
     * relaunch.
     */
    private DreamApplication app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class and stopped after all tests, so both tests share its recorded
        // uploads.
        backend.start(0);
        backend.runExperiment("should_detect_rooted_device_exp", "{\"isRootedDeviceEnabled\":true}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void application() {
        app = (DreamApplication) RuntimeEnvironment.getApplication();
    }

    private D11ReactNativeAttributionModuleImpl moduleFromTheReactHost() {
        // Starts creating the React context and then asks for the current one; the module is
        // looked up by class from that context.
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        return manager.getCurrentReactContext().getNativeModule(D11ReactNativeAttributionModuleImpl.class);
    }

    /**
     * With the analytics started (root detection on, so the engagement SDK's tracker is registered),
     * a JS event for the in-house and engagement destinations is uploaded once and reaches the
     * engagement SDK (initialised here with the test's own app key; the app's is hidden).
     */
    @Test
    public void trackEventGoesToTheUploadOnceAndToTheRegisteredTracker() throws Exception {
        // commit() writes synchronously, so the flag is on disk before the wait below begins.
        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("should_detect_rooted_device", true).commit();
        // Waits up to 30 seconds for the experiment flag to appear in the same preferences, the
        // value startBackend set on the backend.
        assertTrue(await(() -> app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean("should_detect_rooted_device_exp", false), 30));
        // The relaunch makes startup run again with both flags set; exactly one engagement tracker
        // must then be registered.
        app = Host.relaunch(app);
        assertEquals(1, AnalyticsBootstrap.INSTANCE.getTrackers(EventTracker.IXTELIN).size());
        // A thread-safe list, so the SDK's callback can add events while the test polls it from
        // the main thread.
        List<BaseIxtelinEvent> engagement = new CopyOnWriteArrayList<>();
        IxtelinSDK.initialize("test-app-key", app);
        SDKController.getInstance().registerToEvent(IxtelinSDK.CLIENT_EVENTS, engagement::add);
        try {
            WritableMap properties = Arguments.createMap();
            properties.putString("plan", "gold");
            moduleFromTheReactHost().trackEvent("Deposit", properties, Arguments.fromList(List.of("d11Analytics", "ixtelin")));

            assertTrue(await(() -> uploads("Deposit") == 1 && !engagement.isEmpty(), 30));
            assertEquals("Deposit", engagement.get(0).getEventName());
            assertEquals("gold", engagement.get(0).getJSONData().getJSONObject("additional_info").getString("plan"));
            // The extra three seconds give a duplicate upload or a second delivery time to appear;
            // the counts must still be 1.
            Thread.sleep(3000);
            assertEquals(1, uploads("Deposit"));
            assertEquals(1, engagement.size());
        } finally {
            // Resets SDK initialization even when an assertion fails, so later tests start with
            // the SDK uninitialized.
            SDKController.resetInitialization();
        }
    }

    private static int uploads(String name) {
        int count = 0;
        for (JsonObject event : backend.uploadedEvents()) {
            // Matches on the "eventName" field of each recorded upload, comparing exactly.
            if (event.get("eventName").getAsString().equals(name)) count++;
        }
        return count;
    }

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between checks. A condition
     * that is already true returns at once; otherwise it gives up with false once the deadline has
     * passed, e.g. seconds = 30 allows about 30,000 ms.
     */
    private static boolean await(BooleanSupplier condition, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return true;
    }

    @Test
    public void launchLinkUtmValuesReachJsAndTheDeviceIdIsKept() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.app-site.example/home?utm_source=newsletter&utm_campaign=final&utm_medium=email"))
                .setClass(app, ReactHomeActivity.class);
        Robolectric.buildActivity(ReactHomeActivity.class, link).setup();
        D11ReactNativeAttributionModuleImpl module = moduleFromTheReactHost();

        PromiseImpl source = new PromiseImpl(null, null);
        module.utmSource(source);
        assertEquals("newsletter", source.getValue());
        PromiseImpl all = new PromiseImpl(null, null);
        module.getUTMParamsdictionaryValue(all);
        ReadableMap utm = (ReadableMap) all.getValue();
        assertEquals("final", utm.getString("utm_campaign"));
        assertEquals("email", utm.getString("utm_medium"));
        // The link carries no utm_term, and the dictionary reports it as an empty string rather
        // than leaving it out.
        assertEquals("", utm.getString("utm_term"));

        // the attribution id is the SDK's; its start is refused (the app's dev key is not in the
        // tree), and that refusal answers the referral link request the SDK holds until it starts
        PromiseImpl uid = new PromiseImpl(null, null);
        module.getAppsFlyerUID(uid);
        assertEquals(AppsFlyerLib.getInstance().getAppsFlyerUID(app), uid.getValue());
        module.performSetup();
        PromiseImpl referral = new PromiseImpl(null, null);
        module.appsFlyereferralLink(referral);
        // The referral promise stays pending until the setup above is refused; once settled it
        // must be a rejection whose message names the missing dev key.
        assertTrue(await(referral::isSettled, 10));
        assertFalse(referral.isResolved());
        assertTrue(referral.getError().getString("message"), referral.getError().getString("message").contains("No dev key"));
        module.performLogoutOn(Arguments.createArray());
        // Logout with an empty array stops the attribution SDK.
        assertTrue(AppsFlyerLib.getInstance().isStopped());

        PromiseImpl first = new PromiseImpl(null, null);
        PromiseImpl second = new PromiseImpl(null, null);
        module.uniqueDeviceID(first);
        module.uniqueDeviceID(second);
        assertNotNull(first.getValue());
        assertEquals(first.getValue(), second.getValue());
        // Two calls return the same ID, which matches "install_id" in the "d11_analytics"
        // preferences (mode 0, private).
        assertEquals(first.getValue(), app.getSharedPreferences("d11_analytics", 0).getString("install_id", null));
    }
}
