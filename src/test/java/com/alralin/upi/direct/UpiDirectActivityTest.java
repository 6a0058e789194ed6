/*
 * Checks the UPI direct flow when the plugin set-up does not complete. setupMerchant and
 * userAccount report through callbacks whose responses are collected in lists, and
 * startRequestFlow opens UpiDirectActivity for result. The first test waits for the set-up error
 * and then expects onboarding to end cancelled with FE005. The second registers a reply for the
 * initiate-payload operation and expects each of two concurrent account requests to get an FE005
 * error.
 */
package com.alralin.upi.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.Response;
import com.alralin.stub.PaymentGatewayStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import payments.PaymentsApi;
import util.Views;

/** P7: UPI direct through the app's payments facade: the gateway refuses the plugin's set-up, and onboarding ends unstarted. */
@RunWith(RobolectricTestRunner.class)
public class UpiDirectActivityTest {
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void setupIsRefusedAndOnboardingEndsWithoutThePlugin() throws Exception {
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        PaymentsApi payments = DreamApplication.appComponent().getPaymentsApi();

        // A CopyOnWriteArrayList lets the test thread read the list while the callback adds to it
        // from whichever thread delivers the response.
        List<Response<?>> setup = new CopyOnWriteArrayList<>();
        payments.setupMerchant("m1", "a1", "c1", setup::add);
        // Waits until the latest collected response is an error, checking only the last entry
        // because the callback may be called more than once; the ternary keeps get from running on
        // an empty list.
        for (int i = 0; i < 500 && !(setup.isEmpty() ? false : setup.get(setup.size() - 1) instanceof Response.Error); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The error's throwable is cast to ErrorResult to read the gateway's refusal code.
        assertEquals(PaymentGatewayStandIn.REFUSED, ((ErrorResult) ((Response.Error) setup.get(setup.size() - 1)).getThrowable()).getCode());

        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"customer\":{\"id\":\"c1\"}}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        // Uses request code 11 and a request with no amount or order number.
        payments.startRequestFlow(home, 11, request, "cs");
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UpiDirectActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity direct = Robolectric.buildActivity(UpiDirectActivity.class, started.intent).setup().get();
        assertTrue(util.OnScreen.centred(direct.findViewById(o.R.id.progressBar)));
        // A single idle is enough here: with set-up already failed, the activity finishes from
        // main-looper work alone, without polling for the gateway.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(direct.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(direct).getResultCode());
        assertTrue(shadowOf(direct).getResultIntent().getStringExtra("result").contains("FE005"));
    }

    @Test
    public void accountRequestsMadeWhileThePluginSetsUpAreEachAnswered() throws Exception {
        gateway.start(0);
        // Registers the gateway's reply to the GetUpiPluginInitiatePayload operation before the
        // app starts, so the set-up below gets this answer.
        gateway.answer("GetUpiPluginInitiatePayload", "{\"upiPluginAction\":{\"__typename\":\"UPIPluginAction\",\"requestId\":\"r1\","
                + "\"service\":\"in.upi\",\"payload\":{\"__typename\":\"UPIPluginInitiatePayload\",\"signaturePayload\":\"sp\","
                + "\"protected\":\"pr\",\"signature\":\"sg\",\"action\":\"initiate\",\"clientId\":\"c1\",\"environment\":\"sandbox\","
                + "\"issuingPsp\":\"psp\",\"enableJwsAuth\":true,\"logLevel\":1}}}");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        PaymentsApi payments = DreamApplication.appComponent().getPaymentsApi();
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"customer\":{\"id\":\"c1\"}}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);

        // Two account requests while the plugin is still being set up; the set-up ends without a payload.
        payments.setupMerchant("m1", "a1", "c1", response -> { });
        List<Response<?>> first = new CopyOnWriteArrayList<>();
        List<Response<?>> second = new CopyOnWriteArrayList<>();
        // Both requests are made back to back before any idling, so both are pending while the
        // set-up runs.
        payments.userAccount(home, request, "cs", first::add);
        payments.userAccount(home, request, "cs", second::add);
        // idleUntil polls up to 1500 rounds of idling and 10 ms sleeps and returns whether both
        // callbacks fired, so a lost callback fails here instead of hanging.
        assertTrue(com.app.dream11.chat.ChatHost.idleUntil(() -> !first.isEmpty() && !second.isEmpty()));
        // Each list's last response must be an error with code FE005.
        assertEquals("FE005", ((ErrorResult) ((Response.Error) first.get(first.size() - 1)).getThrowable()).getCode());
        assertEquals("FE005", ((ErrorResult) ((Response.Error) second.get(second.size() - 1)).getThrowable()).getCode());
    }
}
