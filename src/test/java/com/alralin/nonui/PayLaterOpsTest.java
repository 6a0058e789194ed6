/*
 * Runs PayLaterOps.getEligibility against a local gateway that each test starts and @After stops,
 * with a request JSON encoded as Base64. Results come as Response events on a listener; the tests
 * expect Loading first and an Error last, since the gateway refuses the check. The second test
 * also checks that after the check ends nothing keeps a strong reference to the listener, so it
 * can be garbage collected.
 */
package com.alralin.nonui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.stub.PaymentGatewayStandIn;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayLaterOpsTest {

    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void eligibilityRefusedByTheGatewayReachesTheListenerAsAnError() throws Exception {
        gateway.start(0);
        List<Response<?>> events = new CopyOnWriteArrayList<>();
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"customer\":{\"id\":\"c1\"}}".getBytes(), Base64.NO_WRAP);
        PayLaterOps.INSTANCE.getEligibility(request, "chk", events::add, PayLaterEnum.LAZY_PAY);
        // Polls at most 500 times, 10 ms apart (about 5 s), until two events have come in; each
        // round runs the main looper's queued work and sleeps so that other threads can progress
        // and post to it.
        for (int i = 0; i < 500 && events.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertSame(Response.Loading.INSTANCE, events.get(0));
        assertTrue(events.get(events.size() - 1) instanceof Response.Error);
    }

    @Test
    public void aFinishedEligibilityCheckDoesNotKeepItsListener() throws Exception {
        gateway.start(0);
        List<Response<?>> events = new CopyOnWriteArrayList<>();
        ResponseListener<PayLaterAvailbilityDetails> listener = events::add;
        // Only a weak reference is kept, so the test can later see whether the listener was
        // collected.
        WeakReference<ResponseListener<PayLaterAvailbilityDetails>> kept = new WeakReference<>(listener);
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"customer\":{\"id\":\"c1\"}}".getBytes(), Base64.NO_WRAP);
        PayLaterOps.INSTANCE.getEligibility(request, "chk", listener, PayLaterEnum.LAZY_PAY);
        // Drops the test's own strong reference; from here the listener stays reachable only
        // through whatever PayLaterOps still holds.
        listener = null;
        for (int i = 0; i < 500 && events.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(events.get(events.size() - 1) instanceof Response.Error);
        // Asks for garbage collection up to 50 times while idling the looper, since one System.gc
        // call is not sure to clear a weak reference.
        for (int i = 0; i < 50 && kept.get() != null; i++) {
            System.gc();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(kept.get());
    }
}
