/*
 * Robolectric tests drive the UPI payment screens against a payment gateway object that is started
 * in each test and stopped after it. One test builds UpiActivity straight from its intent. The
 * other goes through the React bridge's payment action, the option list it launches, and the
 * result handed back to the home screen. Each test waits for asynchronous gateway work by idling
 * the main looper and sleeping, then checks result codes, result extras or the promise's value.
 */
package com.alralin.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.alralin.commons.upi.UPI;
import com.alralin.stub.PaymentGatewayStandIn;
import com.alralin.ui.upi.UPIOptionListActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.Dream11ReactBridge;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import util.Views;

@RunWith(RobolectricTestRunner.class)
public class UpiActivityTest {

    /**
     * JUnit makes one test instance per test method, so each test gets its own gateway;
     * stopGateway releases it after each test, whether the test passed or failed.
     */
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void googlePayOrderRefusedByTheGatewayEndsCancelledWithoutOpeningTheApp() throws Exception {
        gateway.start(0);
        // The order request is JSON encoded as URL-safe Base64 without line breaks, which is the
        // form createIntent and the payments calls take here.
        String request = Base64.encodeToString(
                "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o1\",\"amount\":10.0,\"customer\":{\"id\":\"c1\"}}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        Intent intent = UpiActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), request, "chk", UPI.GPAY, null);
        UpiActivity activity = Robolectric.buildActivity(UpiActivity.class, intent).setup().get();
        // Checked right after setup, while the order request is still pending, so the progress bar
        // is the visible state.
        assertTrue(util.OnScreen.centred(activity.findViewById(o.R.id.progressBar)));
        // Polls at most 500 rounds, each running queued main-looper work and then sleeping 10 ms,
        // so replies produced on other threads get posted; that gives the activity up to about 5 s
        // to finish.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // No next started activity means the refused order never launched the GPAY app.
        assertNull(shadow.getNextStartedActivity());
        // The gateway's refusal code is carried into the result intent's "result" extra.
        assertTrue(shadow.getResultIntent().getStringExtra("result").contains(PaymentGatewayStandIn.REFUSED));
    }

    @Test
    public void jsOpensTheUpiOptionListAndItsCancelSettlesThePromise() throws Exception {
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Dream11ReactBridge bridge = ((ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext())
                .getNativeModule(Dream11ReactBridge.class);
        // Builds the map a JS caller passes: instrument "UPI" with a PAY action whose data holds
        // the Base64 request (with no orderNumber here) and its checksum.
        WritableMap data = Arguments.createMap();
        data.putString("base64", Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":10.0,\"customer\":{\"id\":\"c1\"}}"
                .getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
        data.putString("checkSum", "cs");
        WritableMap action = Arguments.createMap();
        action.putString("action", "PAY");
        action.putMap("data", data);
        WritableMap pay = Arguments.createMap();
        pay.putString("instrument", "UPI");
        pay.putMap("action", action);
        // Both callbacks are null, so the outcome is read back from the promise itself at the end.
        PromiseImpl promise = new PromiseImpl(null, null);
        bridge.performPaymentAction(pay, promise);

        // The bridge launches the option list for a result from the home activity, and the
        // recorded intent is used to build the list screen.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UPIOptionListActivity.class.getName(), started.intent.getComponent().getClassName());
        UPIOptionListActivity list = Robolectric.buildActivity(UPIOptionListActivity.class, started.intent).setup().get();
        View emptyState = list.findViewById(shared.R.id.groupEmptyState);
        // The gateway refuses the UPI apps, so no way to pay is offered; the user goes back.
        for (int i = 0; i < 500 && emptyState.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, emptyState.getVisibility());
        // The empty state shows its image and its words; the page container is hidden.
        ImageView image = list.findViewById(shared.R.id.ivEmptyState);
        TextView words = list.findViewById(shared.R.id.tvEmptyStateMessage);
        // One more idle lets pending layout and image work finish before the on-screen checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(util.OnScreen.whole(image) && image.getDrawable() != null && util.OnScreen.whole(words));
        assertEquals("No UPI app can take this payment. Please choose another way to pay.", words.getText().toString());
        assertFalse(list.findViewById(shared.R.id.fragment_container).isShown());
        list.onBackPressed();
        // Feeds the list's result code and intent back into the home activity, as the platform
        // would after a back press; this is what settles the promise.
        shadowOf(home).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(promise.isResolved());
        // The promise ends with a map whose errorCode is FE002.
        assertEquals("FE002", ((ReadableMap) promise.getValue()).getString("errorCode"));
    }
}
