/*
 * Wraps a details query for one Wallet as a no-argument function. It passes request, checksum,
 * wallet and listener through in that order, and the WalletDetails reach the caller only through
 * the listener.
 */
package o

import com.alralin.nonui.AlraLin
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

/**
 * GetMerchantWalletDetails
 */
class FetchWalletDetailsAction(
    private val base64 : String,
    private val checkSum: String,
    private val wallet: Wallet,
    private val listener : ResponseListener<WalletDetails>,
) : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getWallet().fetchWalletDetails(base64, checkSum, wallet, listener)
    }
}
