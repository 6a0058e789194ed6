/*
 * Checks that fetching wallet details through AlraLin, after AlraLin.init on the Robolectric
 * application, reports Loading and then ends in an Error when the local gateway refuses the
 * request.
 */
package com.alralin.nonui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.Response;
import com.alralin.commons.wallets.Wallet;
import com.alralin.stub.PaymentGatewayStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletOpsTest {

    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void walletBalanceRefusedByTheGatewayEndsInAnError() throws Exception {
        gateway.start(0);
        AlraLin.init((Application) RuntimeEnvironment.getApplication());
        List<Response<?>> events = new CopyOnWriteArrayList<>();
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"customer\":{\"id\":\"c1\"}}".getBytes(), Base64.NO_WRAP);
        AlraLin.getWallet().fetchWalletDetails(request, "chk", Wallet.PAYTM, events::add);
        // Runs until the last event is something other than Loading, not until a fixed count, for
        // at most 500 rounds of 10 ms.
        for (int i = 0; i < 500 && (events.isEmpty() || events.get(events.size() - 1) == Response.Loading.INSTANCE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The first event has to be the shared Loading instance itself, hence assertSame rather
        // than an equality check.
        assertSame(Response.Loading.INSTANCE, events.get(0));
        assertTrue(events.get(events.size() - 1) instanceof Response.Error);
    }
}
