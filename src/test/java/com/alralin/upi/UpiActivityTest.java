package com.alralin.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;


import com.alralin.commons.upi.UPI;
import com.alralin.stub.PaymentGatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UpiActivityTest {

    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void googlePayOrderRefusedByTheGatewayEndsCancelledWithoutOpeningTheApp() throws Exception {
        gateway.start(0);
        String request = Base64.encodeToString(
                "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o1\",\"amount\":10.0,\"customer\":{\"id\":\"c1\"}}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        Intent intent = UpiActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), request, "chk", UPI.GPAY, null);
        UpiActivity activity = Robolectric.buildActivity(UpiActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertNull(shadow.getNextStartedActivity());
        assertTrue(shadow.getResultIntent().getStringExtra("result").contains(PaymentGatewayStandIn.REFUSED));
    }
}
