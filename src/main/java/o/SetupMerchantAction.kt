package o

import com.alralin.nonui.AlraLin
import com.alralin.commons.ResponseListener

/**
 * SetupMerchant
 */
class SetupMerchantAction(
    private val merchantKey: String,
    private val accountKey: String,
    private val merchantCustomerId: String,
    private val responseListener: ResponseListener<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        // Registers the merchant with the UPI direct plugin; success or failure comes back
        // through the listener.
        AlraLin.getUpiDirect().initiate(merchantKey, accountKey, merchantCustomerId, responseListener)
    }
}
