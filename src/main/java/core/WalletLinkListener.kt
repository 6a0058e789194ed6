package core

import com.alralin.commons.wallets.WalletDetails
import shared.WalletVerifyListener

/**
 * The wallet-link screen's host: told when the OTP went out, when it failed, and the linked
 * wallet. It also hosts the OTP step, whose verified wallet is the linked one.
 */
interface WalletLinkListener : WalletVerifyListener {
    fun onOtpSent(mobileNumber: String, validateToken: String)

    fun onSendOtpFailed()

    fun onWalletLinked(walletDetails: WalletDetails)

    override fun onWalletVerified(walletDetails: WalletDetails) = onWalletLinked(walletDetails)

    /** Backing out of the OTP step keeps the host open on it; Back leaves the flow. */
    override fun onVerificationCancelled() {}
}
