package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.wallets.Wallet

/**
 * Amazon Pay's handler: unlinks and charges (AmazonPayChargeFlow) through the server. Amazon Pay
 * offers no auto-debit, OTP or auto-order here; linking runs the Amazon Pay sign-in
 * (AmazonPayLinkFlow), whose result the activity forwards.
 */
class AmazonPayHandler(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val amount: Double?
) : BaseWalletExt(), ActivityResultListener {

    override val wallet: Wallet = Wallet.AMAZONPAY

    private val linkFlow by lazy { AmazonPayLinkFlow(base64Request, checksum) }

    override val linkAccountHelper: WalletLinker get() = linkFlow

    private val chargeFlow by lazy { AmazonPayChargeFlow(base64Request, checksum, offerTags, amount) }

    override val chargeHelper: shared.WalletPaymentFlow get() = chargeFlow

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) =
        linkFlow.onActivityResult(requestCode, resultCode, intent)

    override val unlinkHandler: WalletUnlinker by lazy { AmazonPayUnlinker(base64Request, checksum) }
}
