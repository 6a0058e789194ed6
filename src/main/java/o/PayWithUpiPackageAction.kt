/*
 * Wraps a UPI intent payment aimed at one app, named by its package, as a no-argument function.
 * The package name and the other values pass through unchanged.
 */
package o

import com.alralin.nonui.AlraLin
import android.app.Activity

/**
 * OpenPaymentViewWithUpiApp
 */
class PayWithUpiPackageAction(
    private val activity: Activity,
    private val base64: String,
    private val checkSum: String,
    private val upiPackageName: String,
    private val requestCode: Int
) : () -> Unit {
    override operator fun invoke() {
        AlraLin.getUpi().payWithUpiIntentPackageAppName(activity, base64, checkSum, upiPackageName, requestCode)
    }
}
