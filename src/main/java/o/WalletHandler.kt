package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails
import core.AutoDebitService
import core.WalletOtpService

/**
 * One wallet's handler as WalletController uses it: each capability is null when the wallet does
 * not support it, and the controller then reports FE005.
 */
interface WalletHandler {
    val autoDebitHandler: AutoDebitService?
    val unlinkHandler: WalletUnlinker?
    val otpHandler: WalletOtpService?
    val kycOtpHandler: OtpVerifier?
    val autoOrderHandler: OrderHandler?

    fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>)
}
