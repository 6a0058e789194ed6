/*
 * Wraps a payment with a stored card, named by cardToken and confirmed with cvv, as a no-argument
 * function. The chosen ConsentType is passed along.
 */
package o

import com.alralin.nonui.AlraLin
import android.app.Activity
import com.alralin.commons.cards.ConsentType

/**
 * processSavedCardPayment
 */
class PayWithSavedCardAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
    private val cvv: String,
    private val cardToken: String,
    private val consentType: ConsentType
) : () -> Unit {
    override operator fun invoke() {
        // The last three arguments are always null. Only activity, request code, request,
        // checksum, cvv, token and consent type carry values.
        AlraLin.getCard().payWithSavedCard(activity, requestCode, base64, checkSum, cvv, cardToken, consentType, null, null, null)
    }

}
