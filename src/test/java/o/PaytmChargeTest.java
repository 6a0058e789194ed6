package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.wallets.Wallet;
import com.alralin.stub.PaymentGatewayStandIn;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.WalletFlow;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** P3 Paytm charge: WalletActivity's Paytm handler creates the order, and the refusing Paytm SDK stand-in ends the charge as an error. */
@RunWith(RobolectricTestRunner.class)
public class PaytmChargeTest {

    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void paytmChargeIsRefusedBySdkStandIn() throws Exception {
        gateway.start(0);
        // This is the canned answer for the PaytmOrder operation, shaped as an order-creation
        // response with its GraphQL __typename.
        gateway.answer("PaytmOrder", "{\"createPaytmOrder\":{\"__typename\":\"PaytmOrder\",\"transactionRefNumber\":\"T1\","
                + "\"merchantId\":\"M1\",\"txnToken\":\"tok\",\"amount\":10.0,\"callbackUrl\":\"https://cb.example\"}}");
        String json = "{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"amount\":10.0,\"customer\":{\"id\":\"u1\"}}";
        // The activity takes the UTF-8 JSON request as URL-safe base64 with no line wraps.
        String base64 = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        Intent intent = WalletActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), base64, "sum",
                WalletFlow.CHARGE, Wallet.PAYTM, null, null, null);
        Activity activity = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        // The loop runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five
        // seconds, so background work can post back until the activity finishes.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // The charge ends as RESULT_CANCELED with the error in the result extra. The assert
        // message is the result itself, so a failure shows what came back.
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        String result = shadow.getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("FE004"));
    }
}
