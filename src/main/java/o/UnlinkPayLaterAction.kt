/*
 * Wraps the unlinking of one pay-later vendor as a no-argument function. Unlike the eligibility
 * check, the vendor here is non-null and has no default. The listener gets a Boolean.
 */
package o

import com.alralin.nonui.AlraLin
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterEnum

/**
 * OpenPayLaterSdk
 */
class UnlinkPayLaterAction(
    private val base64 : String,
    private val checkSum: String,
    private val listener: ResponseListener<Boolean>,
    private val payLaterVendor: PayLaterEnum
) : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getPayLater().unLink(base64, checkSum, listener, payLaterVendor)
    }
}
