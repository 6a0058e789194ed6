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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Dream11ReactBridgeTest {

    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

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
