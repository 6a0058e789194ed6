/*
 * Runs a wallet checkout in two halves that share the chargeListener field. startPayment stores
 * the listener and emits Loading. It then either fails at once or opens the web view activity with
 * request code 1511. onActivityResult must come afterwards: it reads the "result" JSON extra,
 * records the recharge outcome in Analytics using the net amount, and sends the listener a
 * Complete or Error event. If startPayment was never called, onActivityResult can still record
 * analytics but has no listener to notify.
 */
package o;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.Result;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.alralin.AlraLinWebViewActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Starts a AlraLin web checkout for the request held in base64Request and turns the returned
 * activity result into a PaymentResult response for the listener.
 */
public final class AlraLinChargeHandler implements shared.WalletPaymentFlow {

    private final String base64Request;
    private final String redirectUrl;
    private final Double discount;
    private final CompositeDisposable disposables;
    /**
     * Null until startPayment runs; every event sent from onActivityResult goes through this
     * field.
     */
    private ResponseListener<PaymentResult> chargeListener;

    public AlraLinChargeHandler(String base64Request, String checksum, String redirectUrl, Double discount) {
        this.base64Request = base64Request;
        this.redirectUrl = redirectUrl;
        this.discount = discount;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void startPayment(Activity activity, ResponseListener<PaymentResult> chargeWalletListener) {
        this.chargeListener = chargeWalletListener;
        // Loading always goes first, so the listener sees it before any Error or Complete.
        chargeWalletListener.onEvent((Response) Response.Loading.INSTANCE);
        String redirectUrl = this.redirectUrl;
        // Without a redirect URL there is nothing to open, so the flow ends here with an unknown
        // error and no activity starts.
        if (redirectUrl == null) {
            chargeWalletListener.onEvent((Response) new Response.Error(ErrorResult.Companion.unknown()));
        } else {
            // The 1511 request code must match the check in onActivityResult, or the result is
            // ignored.
            activity.startActivityForResult(AlraLinWebViewActivity.Companion.newIntent(activity, redirectUrl), 1511);
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String json;
        Result result;
        // The host may pass on results for other requests, so only this flow's code is handled.
        if (requestCode != 1511) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                json = data.getStringExtra("result");
            } else {
                json = null;
            }

            if (json != null) {
                // A missing extra or missing data in the Result falls through to the failure path
                // below.
                result = new Gson().fromJson(json, Result.class);
            } else {
                result = null;
            }
            if (result != null) {
                Object data2 = result.getData();
                if (data2 != null) {
                    // Serializing the untyped data back to JSON and parsing it again turns it into
                    // a typed PaymentResult.
                    String json2 = new Gson().toJson(data2, (Type) Object.class);
                    PaymentResult walletResponse = new Gson().fromJson(json2, PaymentResult.class);
                    Number status = walletResponse.getStatus();
                    Double netAmount = netAmount();
                    // Only a status whose int value is 1 counts as success; a null status or 0
                    // counts as failure.
                    Analytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(base64Request), Wallet.ALRALIN.name(), status != null && status.intValue() == 1, null, netAmount);
                    ResponseListener<PaymentResult> responseListener = chargeListener;
                    if (responseListener != null) {
                        // Returning here skips the failure tracking and error event below.
                        responseListener.onEvent((Response) new Response.Complete(walletResponse));
                        return;
                    }
                }
            }
            Analytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(base64Request), Wallet.ALRALIN.name(), false, null, netAmount());
            ResponseListener<PaymentResult> responseListener2 = chargeListener;
            if (responseListener2 != null) {
                responseListener2.onEvent((Response) new Response.Error(ErrorResult.Companion.unknown()));
            }
        } else {
            // Any result code other than RESULT_OK, for example a cancel, is recorded as a failed
            // recharge.
            Analytics.INSTANCE.trackWalletRechargeStatus(ExtensionsKt.asAuthModel(base64Request), Wallet.ALRALIN.name(), false, null, netAmount());
            if (data != null && data.hasExtra("result")) {
                String json3 = data.getStringExtra("result");
                if (json3 != null) {
                    result = new Gson().fromJson(json3, Result.class);
                } else {
                    result = null;
                }
                ErrorResult error;
                if (result != null) {
                    error = result.getError();
                } else {
                    error = null;
                }
                // A server error keeps its code and message; without one, the listener gets an
                // unknown error.
                if (error != null) {
                    ResponseListener<PaymentResult> responseListener3 = chargeListener;
                    if (responseListener3 != null) {
                        responseListener3.onEvent((Response) new Response.Error(new ErrorResult(error.getCode(), error.getMessage())));
                        return;
                    }
                }
                ResponseListener<PaymentResult> responseListener4 = chargeListener;
                if (responseListener4 != null) {
                    responseListener4.onEvent((Response) new Response.Error(ErrorResult.Companion.unknown()));
                }
            }
        }
    }

    /**
     * The discount is subtracted from the request's amount, and a null discount counts as zero.
     * For example, an amount of 100 with a discount of 15 gives 85.0.
     */
    private final Double netAmount() {
        Number discount2 = this.discount;
        return Double.valueOf((ExtensionsKt.asAuthModel(this.base64Request).getAmount()) - (discount2 != null ? discount2.doubleValue() : 0.0d));
    }

    @Override
    public void dispose() {
        // Disposes every subscription held in the composite.
        this.disposables.dispose();
    }
}
