/*
 * Wraps a card payment with new CardDetails and the chosen ConsentType as a no-argument function.
 * It passes the activity, request code, request and checksum through.
 */
package o

import com.alralin.nonui.AlraLin
import android.app.Activity
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType

/**
 * ProcessCardPayment
 */
class SaveCardAndPayAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checksum: String,
    private val cardDetails: CardDetails,
    private val consentType: ConsentType
) : Function0<Unit> {
    override operator fun invoke() {
        // The fifth argument is always null, and cardDetails and consentType follow it in that
        // order.
        AlraLin.getCard().saveAndPay(activity, requestCode, base64, checksum, null, cardDetails, consentType)
    }

}
