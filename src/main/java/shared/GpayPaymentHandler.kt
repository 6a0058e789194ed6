package shared

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/** Pays with Google Pay: the UPI intent order opened in the Google Pay app. */
class GpayPaymentHandler(listener: ResponseListener<PaymentResult>) : UpiIntentPaymentHandler(listener) {

    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int) {
        startOrder(activity, base64Request, checksum, GPAY_PACKAGE, requestCode)
    }

    private companion object {
        const val GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user"
    }
}
