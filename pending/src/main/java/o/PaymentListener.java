package o;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;

/**
 * Adds only the result-listener setter to PaymentListenerBase.
 */
public interface PaymentListener extends PaymentListenerBase {

    /**
     * Sets the listener that receives the {@link PaymentResult}.
     *
     * @param responseListener The callback listener for receiving the response
     */
    void setResponseListener(ResponseListener<PaymentResult> responseListener);

}
