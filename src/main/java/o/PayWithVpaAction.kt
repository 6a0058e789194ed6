/*
 * Wraps a UPI payment to the given vpa from an Activity as a no-argument function. It passes
 * request, checksum, vpa and requestCode straight through.
 */
package o

import com.alralin.nonui.AlraLin
import android.app.Activity

/**
 *OpenCollectPayViewWithAdditionalInfo
 */
class PayWithVpaAction(
    private val activity: Activity,
    private val base64: String,
    private val checkSum: String,
    private val vpa: String,
    private val requestCode: Int
) : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getUpi().payWithVPA(activity, base64, checkSum, vpa, requestCode)
    }
}
