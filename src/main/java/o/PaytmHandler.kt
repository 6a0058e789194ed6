package o

import com.alralin.commons.wallets.Wallet
import core.WalletOtpService

/**
 * Paytm's handler: links by OTP (send and verify through the server) and unlinks.
 */
class PaytmHandler(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val amount: Double?
) : BaseWalletExt() {

    override val wallet: Wallet = Wallet.PAYTM

    override val otpHandler: WalletOtpService by lazy { WalletOtpClient(base64Request, checksum) }

    override val unlinkHandler: WalletUnlinker by lazy { PaytmWalletUnlinker(base64Request, checksum) }
}
