/*
 * Tests wallet payments started through the payments API from the home activity. The facade
 * records WalletActivity started for result, and the test builds that activity from the recorded
 * intent and runs it until it finishes. The first test charges the same intent twice: once with
 * the gateway's default refusal, and once after registering a paid answer. The second test has the
 * wallet screen open its charge page for result, which the user then closes.
 */
package com.alralin.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.wallets.Wallet;
import com.alralin.stub.PaymentGatewayStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import util.Views;

/** P3: paying with Amazon Pay through the app's payments facade opens the wallet screen, which charges through the gateway. */
@RunWith(RobolectricTestRunner.class)
public class WalletChargeTest {
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    /**
     * Builds a new WalletActivity from the intent on each call, so the same started intent can be
     * charged more than once. It polls up to 500 rounds of idle plus a 10 ms sleep, and fails
     * unless the activity finishes.
     */
    private static ShadowActivity charge(Intent intent) throws InterruptedException {
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        // Its progress is in the middle of the screen.
        assertTrue(util.OnScreen.centred(wallet.findViewById(o.R.id.progressBar)));
        for (int i = 0; i < 500 && !wallet.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(wallet.isFinishing());
        return shadowOf(wallet);
    }

    @Test
    public void amazonPayChargeIsRefusedThenPaid() throws Exception {
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o3\",\"amount\":75.0,\"customer\":{\"id\":\"c1\"}}"
                .getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        DreamApplication.appComponent().getPaymentsApi().payWithWallet(home, 7, request, "cs", Wallet.AMAZONPAY, "FESTIVE");
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(WalletActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code given to payWithWallet is passed straight through to the start for
        // result.
        assertEquals(7, started.requestCode);

        ShadowActivity refused = charge(started.intent);
        assertEquals(Activity.RESULT_CANCELED, refused.getResultCode());
        // With no registered answer, the gateway refuses the order and its refusal code appears in
        // the result extra.
        assertTrue(refused.getResultIntent().getStringExtra("result").contains(PaymentGatewayStandIn.REFUSED));
        // The offer tag "FESTIVE" passed to payWithWallet reaches the gateway as the first entry
        // of the offerTags array in the AmazonpayOrder variables.
        assertEquals("FESTIVE", gateway.lastVariables("AmazonpayOrder").getAsJsonArray("offerTags").get(0).getAsString());

        // After this answer the gateway reports success with a PaymentResult, so the second run of
        // the same intent ends with RESULT_OK.
        gateway.answer("AmazonpayOrder", "{\"createAmazonpayOrder\":{\"__typename\":\"AmazonpayOrder\",\"transactionId\":\"t3\",\"success\":true,"
                + "\"message\":\"charged\",\"chargeUrl\":null,\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,\"statusName\":\"PAID\","
                + "\"orderId\":\"o3\",\"amount\":75.0,\"transactionId\":\"t3\",\"subStatus\":1,\"subStatusName\":\"PAID\",\"paymentMode\":\"WALLET\","
                + "\"currency\":\"INR\"}}}");
        ShadowActivity paid = charge(started.intent);
        assertEquals(Activity.RESULT_OK, paid.getResultCode());
        // The result extra carries the gateway's transactionId t3.
        assertTrue(paid.getResultIntent().getStringExtra("result").contains("\"transactionId\":\"t3\""));
    }

    @Test
    public void mobikwikPageClosedWithoutAResultEndsTheCharge() throws Exception {
        gateway.start(0);
        // A PENDING reply with a chargeUrl and no paymentResult, so the wallet screen has to open
        // the charge page instead of finishing.
        gateway.answer("WalletAutoDebitMutation", "{\"walletAutoDebit\":{\"__typename\":\"WalletAutoDebit\",\"status\":\"PENDING\",\"message\":\"open\","
                + "\"redirect\":\"\",\"txnRefNo\":\"t4\",\"chargeUrl\":\"https://pay.gateway.example/mk/o4?a=1\",\"paymentResult\":null}}");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o4\",\"amount\":30.0,\"customer\":{\"id\":\"c1\"}}"
                .getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        // The response callback is ignored; the test follows only the activity the call starts.
        DreamApplication.appComponent().getPaymentsApi().payWithWalletAutoDebit(home, 8, request, "cs", Wallet.MOBIKWIK, 30.0, "TAG", response -> { });
        ShadowActivity.IntentForResult started = null;
        // The wallet screen is started only after asynchronous work, so the loop retries until one
        // is recorded. The assignment sits inside the loop condition; if no screen is ever
        // started, started stays null and the next line throws.
        for (int i = 0; i < 500 && (started = shadowOf(home).getNextStartedActivityForResult()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(WalletActivity.class.getName(), started.intent.getComponent().getClassName());

        // The charge page is opened; the user leaves it without a result.
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, started.intent).setup().get();
        ShadowActivity.IntentForResult page = shadowOf(wallet).getNextStartedActivityForResult();
        // The wallet screen opens its charge page with request code 787.
        assertEquals(787, page.requestCode);
        // Delivering RESULT_CANCELED with no data is enough for the wallet screen to finish
        // cancelled, with no idling needed before the checks.
        shadowOf(wallet).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        assertTrue(wallet.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wallet).getResultCode());
    }
}
