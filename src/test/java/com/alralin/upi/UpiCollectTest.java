/*
 * Drives the UPI ID payment path from the home activity. Each payWithVpa call records an activity
 * started for result, which runToEnd then builds and runs until it finishes. Both calls use the
 * same request and request code 9 and only the UPI ID changes, so the differing outcomes come from
 * the ID alone.
 */
package com.alralin.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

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

/** P6: paying by UPI ID through the app's payments facade: a malformed ID is refused at once, a valid one goes to the collect page. */
@RunWith(RobolectricTestRunner.class)
public class UpiCollectTest {
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    /**
     * Builds the screen from the recorded intent and polls up to 500 rounds of main-looper idling
     * plus 10 ms sleeps until it finishes. It fails if the screen never finishes; otherwise it
     * returns the shadow so the caller can read the result.
     */
    private static ShadowActivity runToEnd(Class<? extends Activity> screen, Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    @Test
    public void upiIdIsCheckedThenTheCollectOrderIsRefused() throws Exception {
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o4\",\"amount\":30.0,\"customer\":{\"id\":\"c1\"}}"
                .getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

        DreamApplication.appComponent().getPaymentsApi().payWithVpa(home, 9, request, "cs", "asha_rao@ok");
        // The ID asha_rao@ok still opens UpiActivity, which ends cancelled with GQL02 in its
        // result.
        ShadowActivity.IntentForResult invalid = shadowOf(home).getNextStartedActivityForResult();
        ShadowActivity error = runToEnd(UpiActivity.class, invalid.intent);
        assertEquals(Activity.RESULT_CANCELED, error.getResultCode());
        assertTrue(error.getResultIntent().getStringExtra("result").contains("GQL02"));

        DreamApplication.appComponent().getPaymentsApi().payWithVpa(home, 9, request, "cs", "asha.rao@okbank");
        ShadowActivity.IntentForResult collect = shadowOf(home).getNextStartedActivityForResult();
        // The valid ID goes to UpiWebViewActivity instead, and the gateway's refusal of the
        // collect order ends that screen cancelled.
        assertEquals(UpiWebViewActivity.class.getName(), collect.intent.getComponent().getClassName());
        ShadowActivity refused = runToEnd(UpiWebViewActivity.class, collect.intent);
        assertEquals(Activity.RESULT_CANCELED, refused.getResultCode());
        assertTrue(refused.getResultIntent().getStringExtra("result").contains(PaymentGatewayStandIn.REFUSED));
        // The gateway records the variables of the last createUPICollectOrder call, which shows
        // the UPI ID was sent with the order.
        assertTrue(gateway.lastVariables("createUPICollectOrder").toString().contains("asha.rao@okbank"));
    }
}
