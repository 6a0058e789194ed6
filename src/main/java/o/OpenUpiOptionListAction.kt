/*
 * Wraps the opening of a UPI option list through UpiPayments from an Activity. The constructor is
 * internal, so only this module can build it.
 */
package o

import android.app.Activity

/**
 *OpenCollectRequestList
 */
class OpenUpiOptionListAction internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : Function0<Unit> {
    override operator fun invoke() {
        UpiPayments.openUpiOptionList(activity, requestCode, base64, checkSum)
    }
}
