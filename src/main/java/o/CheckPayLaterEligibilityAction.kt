/*
 * Wraps a pay-later eligibility query as a no-argument function. The caller builds it with the
 * request, checksum and listener, then runs it later.
 */
package o

import com.alralin.nonui.AlraLin
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum

/**
 * GetAvailabilityPayLaterSdkApi
 */
class CheckPayLaterEligibilityAction(
    private val base64 : String,
    private val checkSum: String,
    private val listener: ResponseListener<PayLaterAvailbilityDetails>,
    private val payLaterVendor: PayLaterEnum?
) : Function0<Unit> {
    override operator fun invoke() {
        // A null vendor falls back to LAZY_PAY, so a vendor is always passed.
        AlraLin.getPayLater().getEligibility(base64, checkSum, listener , payLaterVendor ?: PayLaterEnum.LAZY_PAY)
    }
}
