/*
 * Wraps a payment with the chosen Wallet as a no-argument function. Request code, request and
 * checksum are passed through unchanged.
 */
package o

import com.alralin.nonui.AlraLin
import android.app.Activity
import com.alralin.commons.wallets.Wallet

/**
 * OpenTopup
 */
class PayWithWalletAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
    private val wallet: Wallet,
    private val offerTag: String?
) : Function0<Unit> {
    override operator fun invoke() {
        // listOfNotNull turns a null offerTag into an empty list and a non-null one into a
        // one-item list.
        AlraLin.getWallet().pay(activity, requestCode, base64, checkSum, wallet, listOfNotNull(offerTag))
    }
}
