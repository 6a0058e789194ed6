package o

import com.alralin.commons.wallets.Wallet

/**
 * Amazon Pay's handler: unlinks through the server. Amazon Pay offers no auto-debit, OTP or
 * auto-order here; linking runs the Amazon Pay sign-in once its flow is built in.
 */
class AmazonPayHandler(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val amount: Double?
) : BaseWalletExt() {

    override val wallet: Wallet = Wallet.AMAZONPAY

    override val unlinkHandler: WalletUnlinker by lazy { AmazonPayUnlinker(base64Request, checksum) }
}
