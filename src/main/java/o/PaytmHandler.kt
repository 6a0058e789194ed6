package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.wallets.Wallet
import core.AutoDebitService
import core.WalletOtpService
import shared.WalletPaymentFlow

/**
 * Paytm's handler: links by OTP (send and verify through the server), unlinks and auto-debits;
 * charges through the Paytm SDK (PaytmPaymentHandler), whose activity result the activity forwards.
 */
class PaytmHandler(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val amount: Double?
) : BaseWalletExt(), ActivityResultListener {

    override val wallet: Wallet = Wallet.PAYTM

    override val otpHandler: WalletOtpService by lazy { WalletOtpClient(base64Request, checksum) }

    override val unlinkHandler: WalletUnlinker by lazy { PaytmWalletUnlinker(base64Request, checksum) }

    override val autoDebitHandler: AutoDebitService by lazy {
        WalletSource.PaytmAutoDebit(base64Request, checksum, offerTags, amount)
    }

    private val paymentHandler by lazy { PaytmPaymentHandler(base64Request, checksum, null, amount) }

    override val chargeHelper: WalletPaymentFlow get() = paymentHandler

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) =
        paymentHandler.onActivityResult(requestCode, resultCode, intent)
}
