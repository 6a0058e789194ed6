// Stand-in for the Paytm All-in-One SDK (billing, not served), under the obfuscated names the Paytm handler uses: getBlue = PaytmOrder, getRed = PaytmPaymentTransactionCallback, ColorUtils = TransactionManager. It refuses: starting a transaction reports a client-authentication failure.
package o

import android.app.Activity
import android.os.Bundle

/** PaytmOrder: the order the server created, as the SDK takes it. */
class getBlue(val orderId: String, val mid: String, val txnToken: String, val amount: String, val callbackUrl: String)

/** PaytmPaymentTransactionCallback. */
interface getRed {
    /** onTransactionResponse */
    fun valueOf(bundle: Bundle)
    /** networkNotAvailable */
    fun InstrumentAction()
    /** clientAuthenticationFailed */
    fun `$values`(inErrorMessage: String)
    /** someUIErrorOccurred */
    fun valueOf(inErrorMessage: String)
    /** onErrorLoadingWebPage */
    fun Instrument(inErrorCode: Int, inErrorMessage: String, inFailingUrl: String)
    /** onBackPressedCancelTransaction */
    fun Instrument()
    /** onTransactionCancel */
    fun `$values`(inResponse: String, bundle: Bundle)
}

/** TransactionManager. */
class ColorUtils(val order: getBlue, private val callback: getRed) {
    /** startTransaction: the SDK is not here, so the transaction is refused. */
    fun `$values`(activity: Activity, requestCode: Int) {
        callback.`$values`("Paytm SDK is not available")
    }
}
