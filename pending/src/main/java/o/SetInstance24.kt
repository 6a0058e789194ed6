package o

import android.app.Activity

/**
 * ProcessNewCardPaymentWithNoSavedCard
 */
class SetInstance24 internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {
    override operator fun invoke() {
        // Only the payload and checksum are sent; no card details are supplied, and the result
        // returns under requestCode.
        PaymentModules.cardPayments().processNewCardPaymentWithNoSavedCard(activity, requestCode, base64, checkSum)
    }
}
