/*
 * Receives the outcome of a payment: success with a result, cancellation, a coded error, or an
 * exception.
 */
package o;

import com.alralin.commons.PaymentResult;

public interface PaymentCallback {
    void onCancel();

    void onError(String code, String message);

    void onException(Throwable throwable);

    void onSuccess(PaymentResult paymentResult);
}
