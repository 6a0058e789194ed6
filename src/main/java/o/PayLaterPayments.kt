/*
 * Static pay-later entry points, callable from Java without an instance, that pass a base64
 * request and checksum on to AlraLin's pay-later module. The exception is the screen launch, which
 * builds the PayLaterActivity intent itself. Results reach the caller through a ResponseListener,
 * or through the activity result for the launched screen.
 */
package o

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.nonui.AlraLin
import com.alralin.ui.paylater.PayLaterActivity

object PayLaterPayments {

    @JvmStatic
    fun checkEligibility(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterEnum: PayLaterEnum
    ) {
        // Eligibility details are handed to the listener, and the method itself returns nothing.
        AlraLin.getPayLater()
            .getEligibility(base64Request, checksum, listener)
    }

    @JvmStatic
    fun startPayLaterActivity(activity: Activity, requestCode: Int, base64Request: String, checksum: String, excludeList: ArrayList<String>?,
                              payLaterOption:PayLaterEnum) {
        // The outcome comes back to the caller's onActivityResult under requestCode, and
        // excludeList may be null.
        activity.startActivityForResult(
            PayLaterActivity.newIntent(activity, base64Request, checksum, excludeList),
            requestCode
        )
    }

    @JvmStatic
    fun autoDebit(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>,
        prossingItems: List<String>? = null,
        payLaterEnum: PayLaterEnum=PayLaterEnum.LAZY_PAY
    ) {
        AlraLin.getPayLater()
            .autoDebit(base64Request, checksum, prossingItems, listener)
    }

    @JvmStatic
    fun unLink(
        base64Request: String,
        checksum: String,
        isDeLinkedListener: ResponseListener<Boolean>,
        payLaterEnum: PayLaterEnum
    ) {
        AlraLin.getPayLater()
            .unLink(base64Request, checksum, isDeLinkedListener, payLaterEnum)
    }


}
