package shared;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;

/**
 * One wallet's charge step: starts paying the order (an SDK hand-off or the wallet's charge page)
 * and reports Loading, then Complete with the PaymentResult or Error, to the listener.
 */
public interface WalletPaymentFlow {
    void startPayment(Activity activity, ResponseListener<PaymentResult> chargeWalletListener);

    /** Cancels the requests still in flight. */
    void dispose();
}
