package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.wallets.Wallet;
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

/** P1: the app's payments facade (made by the app's component) auto-debits the own wallet with an offer tag. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsApiImplTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own gateway,
     * which stopGateway stops afterwards.
     */
    private final PaymentGatewayStandIn gateway = new PaymentGatewayStandIn();

    @After
    public void stopGateway() {
        gateway.stop();
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 10 ms each time (about five
     * seconds in all), until a response other than Loading is last. If the list is still empty it
     * throws IndexOutOfBoundsException. If Loading is still last it is returned, and the caller's
     * cast fails.
     */
    private static Response<?> last(List<Response<?>> events) throws InterruptedException {
        for (int i = 0; i < 500 && (events.isEmpty() || events.get(events.size() - 1) == Response.Loading.INSTANCE); i++) {
            // Running queued main-looper tasks lets callbacks posted to the main thread reach the
            // list.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return events.get(events.size() - 1);
    }

    @Test
    public void ownWalletAutoDebitIsRefusedWithTheGatewaysCodeThenPaid() throws Exception {
        gateway.start(0);
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        PaymentsApi payments = DreamApplication.appComponent().getPaymentsApi();
        // URL_SAFE with NO_WRAP gives a single-line encoding; the same request is used for both
        // calls.
        String request = Base64.encodeToString("{\"merchantKey\":\"m1\",\"accountKey\":\"a1\",\"orderNumber\":\"o7\",\"amount\":40.0,\"customer\":{\"id\":\"c1\"}}"
                .getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

        // A copy-on-write list lets the callback add from any thread while last reads it.
        List<Response<?>> refused = new CopyOnWriteArrayList<>();
        payments.payWithWalletAutoDebit(home, 5, request, "cs", Wallet.ALRALIN, 40.0, "WELCOME", refused::add);
        ErrorResult error = (ErrorResult) ((Response.Error) last(refused)).getThrowable();
        assertEquals(PaymentGatewayStandIn.REFUSED, error.getCode());
        // The first entry of offerTags in the mutation variables must equal the tag passed to the
        // call.
        assertEquals("WELCOME", gateway.lastVariables("WalletAutoDebitMutation").getAsJsonArray("offerTags").get(0).getAsString());

        // The canned answer's orderId o7 matches the request's orderNumber, and status 1 with
        // transactionId t9 is what the asserts below expect.
        gateway.answer("WalletAutoDebitMutation", "{\"walletAutoDebit\":{\"__typename\":\"WalletAutoDebit\",\"status\":\"OK\",\"message\":\"debited\","
                + "\"redirect\":\"\",\"txnRefNo\":\"t9\",\"chargeUrl\":null,\"paymentResult\":{\"__typename\":\"PaymentResult\",\"status\":1,"
                + "\"statusName\":\"PAID\",\"orderId\":\"o7\",\"amount\":40.0,\"transactionId\":\"t9\",\"subStatus\":1,\"subStatusName\":\"PAID\","
                + "\"paymentMode\":\"WALLET\",\"currency\":\"INR\"}}}");
        List<Response<?>> paid = new CopyOnWriteArrayList<>();
        payments.payWithWalletAutoDebit(home, 5, request, "cs", Wallet.ALRALIN, 40.0, "WELCOME", paid::add);
        PaymentResult result = (PaymentResult) ((Response.Complete<?>) last(paid)).getData();
        assertEquals(1, result.getStatus().intValue());
        assertEquals("t9", result.getTransactionId());
        assertEquals("ALRALIN", gateway.lastVariables("WalletAutoDebitMutation").get("walletName").getAsString());
    }
}
