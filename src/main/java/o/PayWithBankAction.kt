/*
 * Wraps a net-banking payment for one bankCode as a no-argument function. Unlike most actions
 * here, requestCode is the last field and the last argument.
 */
package o

import com.alralin.nonui.AlraLin
import android.app.Activity

/**
 * ProcessNetBankingPayment
 */
class PayWithBankAction(
    private val activity: Activity,
    private val base64: String,
    private val checkSum: String,
    private val bankCode: String,
    private val requestCode: Int
) : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getNetBanking().payWithBank(activity, base64, checkSum, bankCode, requestCode)
    }
}
