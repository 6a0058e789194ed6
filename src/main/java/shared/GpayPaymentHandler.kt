package shared

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/**
 * Pays with Google Pay as UpiActivity runs it: the first commit's Google Pay handler
 * (o.UpiPaymentHandler: UPIMutation order, the Google Pay in-app client, then the server's
 * verification).
 */
class GpayPaymentHandler(listener: ResponseListener<PaymentResult>) : UpiPaymentHandler(listener) {

    private val handler = o.UpiPaymentHandler(listener)

    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int) {
        handler.startPayment(activity, base64Request, checksum, requestCode, null)
    }

    override fun handleActivityResult(base64Request: String, resultCode: Int, data: Intent?) {
        handler.onActivityResult(base64Request, resultCode, data)
    }

    override fun release() {
        handler.release()
        super.release()
    }
}
