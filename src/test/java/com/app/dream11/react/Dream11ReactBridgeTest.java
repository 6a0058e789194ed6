package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.alralin.stub.PaymentGatewayStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Environment;
import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.chatflowstates.BaseChatFlowState;
import com.app.dream11.chat.groups.GroupJoinBottomSheet;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.stub.backend.StandInBackend;
import com.facebook.react.bridge.ReactContext;

import com.sun.net.httpserver.HttpServer;

import common.DeviceInfo;
import common.DeviceInfoLoader;
import o.LanguageManager;
import o.PreferenceStore;
import o.VerificationFeature;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class Dream11ReactBridgeTest {

    private static final StandInBackend backend = new StandInBackend();
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void await(PromiseImpl promise) throws InterruptedException {
        for (int i = 0; i < 500 && !promise.isSettled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(promise.isSettled());
    }

    /**
     * R1 from the launcher's React host: the update the app's init announces and the user's
     * language come from the backend, logging out
     * ends the stored session, and the location settings' answer (an activity result) and the
     * user's answer to a permission request settle the promises that asked for them; a cancelled
     * or refused answer settles as false or "denied".
     */
    @Test
    public void languageLogoutAndLocationSettingGoThroughTheAppAndItsResults() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactContext context = home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        Dream11ReactBridge bridge = context.getNativeModule(Dream11ReactBridge.class);

        // The signed-in user chose Hindi on the server.
        backend.user(1001).language = "hi";
        PromiseImpl language = new PromiseImpl(null, null);
        bridge.fetchDrsExperiments(language);
        await(language);
        assertEquals(true, language.getValue());
        assertEquals("hi", LanguageManager.getInstance().getPreferredLanguage());

        backend.answerRest("init/v3", "{\"versionUpdateModel\":{\"isUpdateAvailable\":true,\"latestVersion\":\"2.1.0\",\"latestVersionCode\":210}}");
        PromiseImpl init = new PromiseImpl(null, null);
        bridge.getAppInitData(init);
        await(init);
        WritableMap update = (WritableMap) init.getValue();
        assertTrue(update.getBoolean("isUpdateAvailable"));
        assertEquals("2.1.0", update.getString("latestVersion"));
        assertEquals(210, update.getInt("latestVersionCode"));

        PreferenceStore prefs = DeviceInfoLoader.load(app).getStorage().getPreferences();
        prefs.putString("access_token", "token-5");
        PromiseImpl logout = new PromiseImpl(null, null);
        bridge.logoutFromApp(logout);
        await(logout);
        assertEquals(true, logout.getValue());
        assertEquals("", prefs.getString("access_token", ""));

        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        PromiseImpl enabled = new PromiseImpl(null, null);
        bridge.requestLocationSettingPopUp(enabled);
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(true, enabled.getValue());

        PromiseImpl cancelled = new PromiseImpl(null, null);
        bridge.requestLocationSettingPopUp(cancelled);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(false, cancelled.getValue());

        // A permission JS asks for: the user's answer to the system's request settles it.
        PromiseImpl camera = new PromiseImpl(null, null);
        bridge.requestDevicePermission(Manifest.permission.CAMERA, camera);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted", camera.getValue());
        PromiseImpl refused = new PromiseImpl(null, null);
        bridge.requestDevicePermission(Manifest.permission.CAMERA, refused);
        asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied", refused.getValue());
    }

    /**
     * R1: the app update JS asks for (the JSI action and the bridge method) is downloaded from its
     * link by the download manager into the public Downloads folder, under the link's file name.
     */
    @Test
    public void theAppUpdateIsDownloadedFromItsLink() throws Exception {
        byte[] apk = "PK\u0003\u0004 app update 2.1.0".getBytes(StandardCharsets.ISO_8859_1);
        HttpServer files = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        files.createContext("/android/", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        files.start();
        try {
            DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
            ReactContext context = home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
            String base = "http://localhost:" + files.getAddress().getPort() + "/android/";
            HashMap<String, Serializable> data = new HashMap<>();
            data.put("url", base + "app-2.1.0.apk");
            context.getNativeModule(D11ReactJSIModuleImpl.class).performAction("downloadAppUpdate", data);
            WritableMap map = com.facebook.react.bridge.Arguments.createMap();
            map.putString("url", base + "app-2.1.1.apk");
            context.getNativeModule(Dream11ReactBridge.class).downloadAppUpdate(map);
            shadowOf(Looper.getMainLooper()).idle();

            // The device's download manager fetches each request into its destination.
            DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            ShadowDownloadManager downloads = shadowOf(manager);
            assertEquals(2, downloads.getRequestCount());
            List<String> names = new ArrayList<>();
            try (Cursor cursor = manager.query(new DownloadManager.Query())) {
                while (cursor.moveToNext()) {
                    DownloadManager.Request request = downloads.getRequest(cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)));
                    File file = new File(shadowOf(request).getDestination().getPath());
                    file.getParentFile().mkdirs();
                    try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
                    assertEquals(file.getName(), shadowOf(request).getTitle().toString());
                    assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));
                    names.add(file.getName());
                }
            }
            names.sort(null);
            assertEquals(Arrays.asList("app-2.1.0.apk", "app-2.1.1.apk"), names);
        } finally {
            files.stop(0);
        }
    }

    /**
     * A5 contact sync, as JS asks for all contacts after the app's start: the phonebook not synced
     * yet is synced with the server first, so the list holds the device's contacts and, as server
     * contacts, the registered users among them (matched by number however it was saved).
     */
    @Test
    public void allContactsListTheRegisteredUsersOfThePhonebook() throws Exception {
        backend.registerUser(2101, "9000002101", "Team Ana", "Ana Rao");
        backend.registerUser(2102, "9000002102", "Team Ben", "Ben Das");
        util.Phonebook.install("Ana", "+91 90000 02101", "Ben", "090000 02102", "Cara", "98765 43210");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactContext context = home.getReactRootView().getReactInstanceManager().getCurrentReactContext();

        java.util.concurrent.CountDownLatch settled = new java.util.concurrent.CountDownLatch(1);
        PromiseImpl contacts = new PromiseImpl(args -> settled.countDown(), args -> settled.countDown());
        context.getNativeModule(Dream11ReactBridge.class).getAllContacts(contacts);
        assertTrue(settled.await(30, java.util.concurrent.TimeUnit.SECONDS));
        com.facebook.react.bridge.ReadableArray list = (com.facebook.react.bridge.ReadableArray) contacts.getValue();
        List<String> registered = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            com.facebook.react.bridge.ReadableMap contact = list.getMap(i);
            if (contact.getString("userId") != null) registered.add(contact.getString("userId") + " " + contact.getString("name"));
        }
        assertEquals(5, list.size());
        assertEquals(Arrays.asList("2101 Ana Rao", "2102 Ben Das"), registered);
    }

    /**
     * R1, A9: JS's startFlow with setOnBoardingFlag puts the signed-in user in the onboarding journey
     * (the classic bridge keeps the flag in the app's memory): a link JS then opens goes to the
     * onboarding match centre; once JS sets it false, the same link opens the group's join preview.
     */
    @Test
    public void theOnboardingFlagJsSetsRoutesTheLinksItOpens() throws Exception {
        DreamApplication first = (DreamApplication) RuntimeEnvironment.getApplication();
        // Signed in on an earlier launch, mobile number verified; this launch is a new process.
        first.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt("user_id", 1001)
                .putString("access_token", backend.signIn(1001)).putBoolean(VerificationFeature.KEY_MOBILE_VERIFIED, true).commit();
        DreamApplication app = util.Host.relaunch(first);
        common.AppComponent.init(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        Dream11ReactBridge bridge = home.getReactRootView().getReactInstanceManager().getCurrentReactContext().getNativeModule(Dream11ReactBridge.class);

        ReactHomeActivity linked = openLinkAfterOnboardingFlag(home, bridge, true);
        assertTrue(ChatHost.idleUntil(() -> shadowOf(linked).peekNextStartedActivity() != null));
        Intent opened = shadowOf(linked).getNextStartedActivity();
        assertEquals("ON_BOARDING_MATCH_CENTER", ((o.ReactRoute) opened.getSerializableExtra(ReactHomeActivity.EXTRA_ROUTE)).getRoute());

        openLinkAfterOnboardingFlag(home, bridge, false);
        assertTrue(ChatHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GroupJoinBottomSheet));
        assertEquals("g42", ((BaseChatFlowState) ((GroupJoinBottomSheet) ShadowDialog.getLatestDialog()).getFlowStateLocal()).getChatUrl());
    }

    /** JS's startFlow with setOnBoardingFlag, then its startFlow DEEPLINK of a group link: the screen that link opens. */
    private static ReactHomeActivity openLinkAfterOnboardingFlag(ReactHomeActivity home, Dream11ReactBridge bridge, boolean onBoarding) {
        WritableMap flag = com.facebook.react.bridge.Arguments.createMap();
        flag.putBoolean("setOnBoardingFlag", onBoarding);
        bridge.startFlow(onBoarding ? "ON_BOARDING_MATCH_CENTER" : "HOME", flag);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).getNextStartedActivity();
        WritableMap link = com.facebook.react.bridge.Arguments.createMap();
        link.putString("url", "https://www.fantasyapp.example/groups?id=g42");
        bridge.startFlow("DEEPLINK", link);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(ReactHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void savedCardsRefusedByTheGatewayResolveAsAFailureForJs() throws Exception {
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        ReactApplicationContext context = (ReactApplicationContext) manager.getCurrentReactContext();
        Dream11ReactBridge bridge = context.getNativeModule(Dream11ReactBridge.class);

        PromiseImpl promise = new PromiseImpl(null, null);
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"customer\":{\"id\":\"c1\"}}".getBytes(), Base64.NO_WRAP);
        bridge.getSavedPaymentCards(request, "chk", promise);
        for (int i = 0; i < 500 && !promise.isSettled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(promise.isResolved());
        WritableMap result = (WritableMap) promise.getValue();
        assertFalse(result.getBoolean("success"));
        assertEquals(true, result.hasKey("errorCode"));
    }
}
