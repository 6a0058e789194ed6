/*
 * Wraps the unlinking of one Wallet as a no-argument function. It passes request, checksum, wallet
 * and listener through unchanged, and the UnlinkResult reaches the caller only through that
 * listener.
 */
package o

import com.alralin.nonui.AlraLin
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet

/**
 * UnlinkMerchantWallet
 */
class UnlinkWalletAction(
    private val base64 : String,
    private val  checkSum: String,
    private val wallet: Wallet,
    private val listener : ResponseListener<UnlinkResult>
) : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getWallet().unlink(base64, checkSum, wallet, listener)
    }
}
