/*
 * Supplies the AlraLin wallet's helpers to BaseWalletExt, each built lazily on first access from
 * the constructor's request, checksum, offer tags, charge URL and amount. Charging goes through a
 * single AlraLinChargeHandler, which both serves as chargeHelper and receives forwarded activity
 * results. The result of the charge page therefore reaches the instance that chargeHelper handed
 * out. The OTP and unlink helpers need only the request and checksum.
 */
package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.wallets.Wallet
import core.AutoDebitService
import core.AutoDebitServiceImpl
import core.WalletOtpService
import core.WalletOtpServiceImpl
import shared.WalletPaymentFlow

/**
 * The own wallet's handler: charge page, auto-debit, auto-order, OTP send and verify (plain, or
 * with KYC for a new wallet) and unlink. The charge page's result comes back through
 * [onActivityResult].
 */
class AlraLinHandler(
    private val activity: Activity?,
    private val requestCode: Int?,
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val chargeUrl: String?,
    private val amount: Double?
) : BaseWalletExt(), ActivityResultListener {

    override val wallet: Wallet = Wallet.ALRALIN

    /**
     * This is a private lazy property rather than a getter, so chargeHelper returns the same
     * instance on every access, and onActivityResult forwards to that same instance.
     */
    private val charge by lazy { AlraLinChargeHandler(base64Request, checksum, chargeUrl, amount) }

    override val chargeHelper: WalletPaymentFlow get() = charge

    override val autoDebitHandler: AutoDebitService by lazy {
        AutoDebitServiceImpl(activity, requestCode, base64Request, checksum, offerTags, amount)
    }

    override val autoOrderHandler: OrderHandler by lazy {
        AlralinOrderHandler(activity, requestCode, base64Request, checksum, amount)
    }

    override val otpHandler: WalletOtpService by lazy { WalletOtpServiceImpl(base64Request, checksum, Wallet.ALRALIN) }

    override val kycOtpHandler: OtpVerifier by lazy { WalletOtpVerifier(base64Request, checksum) }

    override val unlinkHandler: WalletUnlinker by lazy { WalletUnlinkHandler(base64Request, checksum) }

    /**
     * The activity parameter shadows the constructor's activity and is not used. Only the request
     * code, result code and intent are forwarded to the charge handler.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        charge.onActivityResult(requestCode, resultCode, intent)
    }
}
