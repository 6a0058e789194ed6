package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.webkit.WebView;

import com.alralin.netbanking.LoginAssistBarsKt;
import com.alralin.netbanking.NetBankingWebViewActivity;
import com.alralin.netbanking.PasswordBar;
import com.alralin.stub.PaymentGatewayStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.stub.backend.StandInBackend;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import o.RNBridgeManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;

import util.Views;

/** R10: the JS payment manager, called through the bridge modules of the React host the launcher builds. */
@RunWith(RobolectricTestRunner.class)
public class D11PaymentManagerTest {
    /**
     * The request JS passes, encoded as URL-safe Base64 without line breaks; every map from
     * request() carries it together with a placeholder checksum.
     */
    private static final String REQUEST = Base64.encodeToString(("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o1\","
            + "\"amount\":50.0,\"customer\":{\"id\":\"c1\",\"phone\":\"9000000001\"}}").getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

    /** The app backend runs the deposit switch's experiment; up before each application is created. */
    private static final StandInBackend backend = new StandInBackend();
    /**
     * Started before each test and stopped after it. Tests that give it no answer expect its
     * REFUSED code.
     */
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();
    private ReactHomeActivity home;
    /**
     * Taken from the launcher's React context, so calls reach the module instance the running host
     * registered.
     */
    private Dream11ReactBridge bridge;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
        // Set before any test launches the app, so the experiment fetch at start-up can turn the
        // deposit switch on.
        backend.runExperiment("is_alralin_enabled", "{\"value\":true}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void launch() throws Exception {
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the launcher through its lifecycle to resumed, and the React context is
        // read from its root view once that is done.
        home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        bridge = context.getNativeModule(Dream11ReactBridge.class);
    }

    @After
    public void stopGateway() {
        gateway.stop();
    }

    private static void settle(PromiseImpl promise) throws InterruptedException {
        // Idles the main looper up to 500 times, sleeping 10 ms between rounds (about 5 seconds
        // plus the work run), and stops early once the promise settles. It never fails on timeout,
        // so the caller's assertions are what report a promise that never settled.
        for (int i = 0; i < 500 && !promise.isSettled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static WritableMap action(String instrument, String name, WritableMap data) {
        // The bridge reads the shape {instrument, action: {action, data}}; a map with no inner
        // action map is refused, as the net banking test checks.
        WritableMap action = Arguments.createMap();
        action.putString("action", name);
        action.putMap("data", data);
        WritableMap map = Arguments.createMap();
        map.putString("instrument", instrument);
        map.putMap("action", action);
        return map;
    }

    private static WritableMap request() {
        WritableMap data = Arguments.createMap();
        data.putString("base64", REQUEST);
        data.putString("checkSum", "cs");
        return data;
    }

    /**
     * Suited only to calls the test expects to resolve, since the value is cast straight to a map.
     */
    private ReadableMap answer(String instrument, String name, WritableMap data) throws InterruptedException {
        PromiseImpl promise = new PromiseImpl(null, null);
        bridge.performPaymentAction(action(instrument, name, data), promise);
        settle(promise);
        return (ReadableMap) promise.getValue();
    }

    @Test
    public void upiCheckAnswersBeforeAndAfterJsInitialisesTheSdk() throws Exception {
        // Before JS sets the SDK up, the facade sets it up: Google Pay is not on this device.
        WritableMap gpay = request();
        gpay.putString("upi", "GPAY");
        // Before initialisation the facade sets the SDK up itself, and an absent app resolves with
        // isAvailable false and APP_NOT_INSTALLED instead of rejecting.
        ReadableMap notInstalled = answer("UPI", "CHECK_SHOULD_SHOW_SDK", gpay);
        assertFalse(notInstalled.getBoolean("isAvailable"));
        assertEquals("APP_NOT_INSTALLED", notInstalled.getString("code"));
        WritableMap unknown = request();
        unknown.putString("upi", "NOPAY");
        PromiseImpl refused = new PromiseImpl(null, null);
        // An app code the SDK does not know rejects the promise with FE005, instead of resolving
        // with isAvailable false.
        bridge.performPaymentAction(action("UPI", "CHECK_SHOULD_SHOW_SDK", unknown), refused);
        settle(refused);
        assertFalse(refused.isResolved());
        assertEquals("FE005", refused.getError().getString("code"));

        // The start's experiment fetch ends in the fetch listeners, which write the deposit switch.
        for (int i = 0; i < 500 && !common.AppComponent.getInstance().getDepositFeature().isAlraLinEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The loop above waits up to about 5 seconds and does not fail by itself; this assertion
        // fails if the switch was never written.
        assertTrue(common.AppComponent.getInstance().getDepositFeature().isAlraLinEnabled());
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        context.getNativeModule(D11ReactJSIModuleImpl.class).performAction("initAlraLin", new HashMap<String, Serializable>());
        // After the init action the test submits a task through common.Execute and waits up to 5
        // seconds for it to count the latch down before checking again.
        CountDownLatch initialised = new CountDownLatch(1);
        common.Execute.execute(() -> {
            initialised.countDown();
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(initialised.await(5, TimeUnit.SECONDS));

        WritableMap data = request();
        data.putString("upi", "PHONEPE");
        PromiseImpl promise = new PromiseImpl(null, null);
        // The same check as the first one now answers from the gateway's side: REQUEST_FAILED
        // instead of APP_NOT_INSTALLED.
        bridge.performPaymentAction(action("UPI", "CHECK_SHOULD_SHOW_SDK", data), promise);
        settle(promise);
        // The gateway refuses to sign PhonePe's availability request: PhonePe is not offered.
        ReadableMap result = (ReadableMap) promise.getValue();
        assertFalse(result.getBoolean("isAvailable"));
        assertEquals("REQUEST_FAILED", result.getString("code"));
    }

    @Test
    public void walletBalancesShowTheGatewaysRefusalAndAnUnknownWallet() throws Exception {
        WritableMap paytm = request();
        paytm.putString("walletChannel", "PAYTM");
        WritableMap unknown = request();
        unknown.putString("walletChannel", "NOWALLET");
        PromiseImpl promise = new PromiseImpl(null, null);
        // Both requests go in one array, and the answer holds one entry per request.
        bridge.fetchWalletBalance(Arguments.fromList(java.util.List.of(paytm.toHashMap(), unknown.toHashMap())), promise);
        settle(promise);
        ReadableArray balances = (ReadableArray) promise.getValue();
        assertEquals(2, balances.size());
        for (int i = 0; i < 2; i++) {
            ReadableMap balance = balances.getMap(i);
            assertFalse(balance.getBoolean("isLinked"));
            // The expected code is chosen from each entry's own walletChannel, so the check holds
            // in whatever order the two answers come back. The known channel carries the gateway's
            // refusal, and the unknown one carries FE005.
            String expected = balance.getString("walletChannel").equals("PAYTM") ? PaymentGatewayStandIn.REFUSED : "FE005";
            assertEquals(expected, balance.getString("errorCode"));
        }
    }

    @Test
    public void netBankingOpensTheBankPageAndItsRefusalSettlesThePromise() throws Exception {
        WritableMap data = request();
        data.putString("bankCode", "HDFC");
        PromiseImpl promise = new PromiseImpl(null, null);
        bridge.performPaymentAction(action("NET_BANKING", "PAY", data), promise);
        // PAY starts the bank page for a result with request code 600, the same code passed back
        // further down.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(NetBankingWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(600, started.requestCode);

        // The bank page creates the order, which the gateway refuses; the home screen hands the page's result on.
        Activity page = Robolectric.buildActivity(NetBankingWebViewActivity.class, started.intent).setup().get();
        // The bank's login page focuses its password field: the password bar's show/hide toggle shows, and a tap shows the password.
        NetBankingWebViewActivity.JavaScriptBridge js = (NetBankingWebViewActivity.JavaScriptBridge)
                shadowOf(LoginAssistBarsKt.webView((NetBankingWebViewActivity) page)).getJavascriptInterface("JSInterface");
        // Plays the page script's reports that the login fields exist and that the password field
        // gained focus; idling lets the bars this posts appear.
        js.loginElementsExist("true", "true", "true");
        js.onPasswordInputFieldFocused();
        shadowOf(Looper.getMainLooper()).idle();
        PasswordBar bar = LoginAssistBarsKt.passwordBar((NetBankingWebViewActivity) page);
        assertTrue(util.OnScreen.whole(bar.getVisibilityToggle()));
        bar.getVisibilityToggle().performClick();
        // After one tap the input type is exactly TYPE_CLASS_TEXT, with no password variation
        // left, which is what shows the password.
        assertEquals(InputType.TYPE_CLASS_TEXT, bar.getPasswordInput().getInputType());
        assertEquals("Payment", ((androidx.appcompat.app.AppCompatActivity) page).getSupportActionBar().getTitle());
        // Waits up to about 5 seconds for the page to finish after the gateway refuses the order
        // the page creates.
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The page's own result code and intent are handed to the bridge manager under request
        // code 600, as the launcher would receive them.
        RNBridgeManager.onActivityResult(600, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The promise resolves rather than rejects: success is false and errorCode holds the
        // gateway's refusal.
        assertTrue(promise.isResolved());
        ReadableMap result = (ReadableMap) promise.getValue();
        assertFalse(result.getBoolean("success"));
        assertEquals(PaymentGatewayStandIn.REFUSED, result.getString("errorCode"));

        // The bank's order (its page's address) is refused by the gateway too.
        WritableMap order = request();
        order.putString("bankCode", "HDFC");
        // FETCH also resolves, carrying the refusal in errorCode, which is read through answer().
        assertEquals(PaymentGatewayStandIn.REFUSED, answer("NET_BANKING", "FETCH", order).getString("errorCode"));

        // A call without an action map is refused at once.
        PromiseImpl missing = new PromiseImpl(null, null);
        WritableMap noAction = Arguments.createMap();
        noAction.putString("instrument", "NET_BANKING");
        // No settle() is called here, so the refusal must already be in place when the call
        // returns.
        bridge.performPaymentAction(noAction, missing);
        assertTrue(missing.isSettled());
        assertFalse(missing.isResolved());
    }

    @Test
    public void onlyTheGatewaysPageSettlesTheNetBankingPage() throws Exception {
        // With this answer the gateway replies to the order with a page address, so the bank page
        // has a URL to load.
        gateway.answer("CreateNetbankingOrder", "{\"createNetbankingOrder\":{\"__typename\":\"NetbankingOrder\","
                + "\"url\":\"https://pay.gateway.example/nb/o1\"}}");
        WritableMap data = request();
        data.putString("bankCode", "HDFC");
        bridge.performPaymentAction(action("NET_BANKING", "PAY", data), new PromiseImpl(null, null));
        NetBankingWebViewActivity page = Robolectric.buildActivity(NetBankingWebViewActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        WebView view = LoginAssistBarsKt.webView(page);
        // Fires the page-load callbacks, then polls the looper up to 200 times for 100 ms each
        // until the web view has loaded a URL.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        for (int i = 0; i < 200 && shadowOf(view).getLastLoadedUrl() == null; i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("https://pay.gateway.example/nb/o1", shadowOf(view).getLastLoadedUrl());
        NetBankingWebViewActivity.JavaScriptBridge js =
                (NetBankingWebViewActivity.JavaScriptBridge) shadowOf(view).getJavascriptInterface("JSInterface");

        // The bank's page, on its own host, does not settle the payment; the gateway's return page does.
        view.loadUrl("https://netbanking.bank.example/login");
        shadowOf(Looper.getMainLooper()).idle();
        // The payload is the same on both hosts; only the host of the page last loaded decides
        // whether onPaymentComplete finishes the page.
        js.onPaymentComplete("{\"status\":1}");
        assertFalse(page.isFinishing());
        view.loadUrl("https://pay.gateway.example/nb/return");
        shadowOf(Looper.getMainLooper()).idle();
        js.onPaymentComplete("{\"status\":1}");
        // On the gateway's return page the page finishes with RESULT_OK.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void jsGetsTheUpiAppListAndAnAppsAvailability() throws Exception {
        // JS names the SDK apps; the device has no UPI app and the gateway refuses PhonePe's check.
        WritableMap data = request();
        data.putBoolean("isSdkFlow", true);
        WritableMap gpay = Arguments.createMap();
        gpay.putString("upi", "GPAY");
        gpay.putString("packageName", "com.google.android.apps.nbu.paisa.user");
        gpay.putString("appName", "GOOGLEPAY");
        WritableMap phonePe = Arguments.createMap();
        phonePe.putString("upi", "PHONEPE");
        phonePe.putString("packageName", "com.phonepe.app");
        phonePe.putString("appName", "PHONEPE");
        data.putArray("upiApps", Arguments.fromList(java.util.List.of(gpay.toHashMap(), phonePe.toHashMap())));
        PromiseImpl list = new PromiseImpl(null, null);
        // FETCH answers with the apps in the order JS sent them, each with isSdkFlow and
        // isAvailable filled in.
        bridge.performPaymentAction(action("UPI", "FETCH", data), list);
        settle(list);
        ReadableArray apps = (ReadableArray) list.getValue();
        assertEquals(2, apps.size());
        assertEquals("com.google.android.apps.nbu.paisa.user", apps.getMap(0).getString("packageName"));
        assertEquals("PHONEPE", apps.getMap(1).getString("appName"));
        for (int i = 0; i < 2; i++) {
            // Not offered by the SDK, then not found among the device's UPI apps.
            assertFalse(apps.getMap(i).getBoolean("isSdkFlow"));
            assertFalse(apps.getMap(i).getBoolean("isAvailable"));
        }

        // One app: an SDK app as the SDK answers, another as the device's UPI apps list it.
        WritableMap sdkApp = request();
        // merge copies the app's upi, packageName and appName onto a request map, so the SDK app
        // is asked about with the request's fields.
        sdkApp.merge(phonePe);
        PromiseImpl sdk = new PromiseImpl(null, null);
        bridge.getUpiAppAvailability(sdkApp, sdk);
        settle(sdk);
        assertTrue(((ReadableMap) sdk.getValue()).getBoolean("isSdkFlow"));
        assertFalse(((ReadableMap) sdk.getValue()).getBoolean("isAvailable"));
        WritableMap bhim = request();
        bhim.putString("packageName", "in.org.npci.upiapp");
        bhim.putString("appName", "BHIM");
        PromiseImpl device = new PromiseImpl(null, null);
        // An app with no upi code is checked against the device's UPI apps instead, and its
        // appName comes back unchanged.
        bridge.getUpiAppAvailability(bhim, device);
        settle(device);
        assertFalse(((ReadableMap) device.getValue()).getBoolean("isSdkFlow"));
        assertEquals("BHIM", ((ReadableMap) device.getValue()).getString("appName"));
        assertFalse(((ReadableMap) device.getValue()).getBoolean("isAvailable"));
        PromiseImpl present = new PromiseImpl(null, null);
        bridge.hasUpiApp("in.org.npci.upiapp", present);
        settle(present);
        // The value is compared with Boolean.FALSE, so a null value fails just as true would.
        assertEquals(Boolean.FALSE, present.getValue());
    }

    @Test
    public void aBankPageSuccessWithoutAResultStillSettlesThePromise() {
        WritableMap data = request();
        data.putString("bankCode", "HDFC");
        PromiseImpl promise = new PromiseImpl(null, null);
        bridge.performPaymentAction(action("NET_BANKING", "PAY", data), promise);
        // The result is delivered at once, without building the page. RESULT_OK with an empty
        // intent still resolves the promise, with success false.
        RNBridgeManager.onActivityResult(600, Activity.RESULT_OK, new Intent());
        assertTrue(promise.isResolved());
        assertFalse(((ReadableMap) promise.getValue()).getBoolean("success"));
    }
}
