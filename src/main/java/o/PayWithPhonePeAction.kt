/*
 * Wraps the payWithPhonePe UPI call from an Activity as a no-argument function. The request,
 * checksum and requestCode are passed through unchanged.
 */
package o

import com.alralin.nonui.AlraLin
import android.app.Activity

/**
 *OpenCollectPayViewWithAdditionalInfo
 */
class PayWithPhonePeAction(
    private val activity: Activity,
    private val base64: String,
    private val checkSum: String,
    private val offerTag: String,
    private val requestCode: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // listOf always makes a one-element list here, even when offerTag is empty.
        AlraLin.getUpi().payWithPhonePe(activity, base64, checkSum, listOf(offerTag), requestCode)
    }
}
