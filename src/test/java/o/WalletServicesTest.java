package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.wallets.Wallet;
import com.alralin.stub.PaymentGatewayStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.Dream11ReactBridge;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** P4: a linked wallet's services: MobiKwik auto-debit and PhonePe unlink, each refused by the gateway first. */
@RunWith(RobolectricTestRunner.class)
public class WalletServicesTest {
    /**
     * The request shared by all calls is URL-safe, unwrapped base64 of a JSON body with merchant
     * and account keys, order number, amount 25 and customer.
     */
    private static final String REQUEST = Base64.encodeToString(("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o2\","
            + "\"amount\":25.0,\"customer\":{\"id\":\"c1\"}}").getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();
    private ReactHomeActivity home;

    @Before
    public void launch() throws Exception {
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // Launching with the package's launch intent opens the home screen, whose React context
        // the bridge tests use.
        home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    @After
    public void stopGateway() {
        gateway.stop();
    }

    /**
     * Returns after at most 500 rounds of idling plus 10 ms of sleep, about five seconds, whether
     * or not done holds. Callers' asserts catch a timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void mobikwikAutoDebitGoesOutAsMobikwik() throws Exception {
        List<Response<?>> events = new CopyOnWriteArrayList<>();
        DreamApplication.appComponent().getPaymentsApi()
                .payWithWalletAutoDebit(home, 5, REQUEST, "cs", Wallet.MOBIKWIK, 25.0, "TAG", events::add);
        // The test waits for more than one event because the final event, not the first, carries
        // the error.
        waitFor(() -> events.size() > 1);
        ErrorResult error = (ErrorResult) ((Response.Error) events.get(events.size() - 1)).getThrowable();
        assertEquals(PaymentGatewayStandIn.REFUSED, error.getCode());
        // The mutation's walletName variable shows the wallet was sent as MOBIKWIK.
        assertEquals("MOBIKWIK", gateway.lastVariables("WalletAutoDebitMutation").get("walletName").getAsString());
    }

    @Test
    public void jsUnlinksPhonePeOnceTheGatewayAgrees() throws Exception {
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        Dream11ReactBridge bridge = context.getNativeModule(Dream11ReactBridge.class);

        // With null callbacks the promise only records its outcome, which is read back through
        // isSettled and getValue.
        PromiseImpl refused = new PromiseImpl(null, null);
        // false asks for an unlink. With no canned UnlinkWallet answer yet, the gateway refuses
        // it.
        bridge.linkUnlinkWallet(false, "PHONEPE", REQUEST, "cs", refused);
        waitFor(refused::isSettled);
        ReadableMap failure = (ReadableMap) refused.getValue();
        assertFalse(failure.getBoolean("success"));
        assertEquals(PaymentGatewayStandIn.REFUSED, failure.getString("errorCode"));

        // Once this answer is in place, the same unlink call succeeds.
        gateway.answer("UnlinkWallet", "{\"unlinkWallet\":{\"__typename\":\"UnlinkWallet\",\"message\":\"unlinked\"}}");
        PromiseImpl unlinked = new PromiseImpl(null, null);
        bridge.linkUnlinkWallet(false, "PHONEPE", REQUEST, "cs", unlinked);
        waitFor(unlinked::isSettled);
        assertTrue(((ReadableMap) unlinked.getValue()).getBoolean("success"));
        assertEquals("PHONEPE", gateway.lastVariables("UnlinkWallet").get("walletName").getAsString());
    }

    @Test
    public void aLinkScreensResultLeavesAnUnlinkToTheGateway() throws Exception {
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        Dream11ReactBridge bridge = context.getNativeModule(Dream11ReactBridge.class);
        PromiseImpl unlink = new PromiseImpl(null, null);
        bridge.linkUnlinkWallet(false, "PHONEPE", REQUEST, "cs", unlink);

        // Before the gateway answers the unlink, JS links Paytm and the link screen closes without a result.
        PromiseImpl link = new PromiseImpl(null, null);
        bridge.linkUnlinkWallet(true, "PAYTM", REQUEST, "cs", link);
        // The link opens a screen for a result. Passing RESULT_CANCELED with no data to
        // RNBridgeManager is like the user closing that screen.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        RNBridgeManager.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null);
        // The link promise has settled as a failure right after the cancelled result, with no
        // waiting.
        assertFalse(((ReadableMap) link.getValue()).getBoolean("success"));

        waitFor(unlink::isSettled);
        // The earlier unlink still settles with the gateway's refusal; the link screen's result
        // did not settle it.
        assertEquals(PaymentGatewayStandIn.REFUSED, ((ReadableMap) unlink.getValue()).getString("errorCode"));
    }
}
