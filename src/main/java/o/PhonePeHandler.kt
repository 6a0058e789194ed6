package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.wallets.Wallet
import core.AutoDebitService
import core.WalletOtpService
import core.WalletOtpServiceImpl
import shared.PhonePeUnlinkOperation
import shared.WalletPaymentFlow

/**
 * PhonePe's handler: links by OTP (send and verify through the server), unlinks and auto-debits;
 * charges by adding money through the server and opening the returned page, whose result (request
 * 9002) is settled by an auto-debit. The balance comes from the server like every wallet's.
 */
class PhonePeHandler(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val amount: Double?
) : BaseWalletExt(), ActivityResultListener {

    override val wallet: Wallet = Wallet.PHONEPE

    override val otpHandler: WalletOtpService by lazy { WalletOtpServiceImpl(base64Request, checksum, Wallet.PHONEPE) }

    override val unlinkHandler: WalletUnlinker by lazy { PhonePeUnlinkOperation(base64Request, checksum) }

    override val autoDebitHandler: AutoDebitService by lazy { AutoDebitPayment(base64Request, checksum, offerTags, amount) }

    private val paymentHandler by lazy { PhonePePaymentHandler(base64Request, checksum, null, amount) }

    override val chargeHelper: WalletPaymentFlow get() = paymentHandler

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) =
        paymentHandler.onActivityResult(requestCode, autoDebitHandler)
}
