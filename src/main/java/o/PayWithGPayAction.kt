/*
 * Wraps the payWithGPay UPI call from an Activity as a no-argument function, with the request code
 * passed through.
 */
package o

import com.alralin.nonui.AlraLin
import android.app.Activity

/**
 *OpenCollectPayView
 */
class PayWithGPayAction(
    private val activity: Activity,
    private val base64: String,
    private val checkSum: String,
    private val offerTag: String,
    private val requestCode: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // The single offerTag is wrapped in a one-element list, so exactly one tag is always
        // passed, even an empty one.
        AlraLin.getUpi().payWithGPay(activity, base64, checkSum, listOf(offerTag), requestCode)
    }
}
