package o

import com.alralin.commons.wallets.Wallet
import shared.WalletPaymentFlow

/**
 * PhonePe's handler: charges by adding money through the server and opening the returned page;
 * the balance comes from the server like every wallet's.
 */
class PhonePeHandler(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val amount: Double?
) : BaseWalletExt() {

    override val wallet: Wallet = Wallet.PHONEPE

    override val chargeHelper: WalletPaymentFlow by lazy { PhonePePaymentHandler(base64Request, checksum, null, amount) }
}
