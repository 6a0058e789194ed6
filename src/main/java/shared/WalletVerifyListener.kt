package shared

import com.alralin.commons.wallets.WalletDetails

/** The OTP step's host: gets the verified wallet, or hears that the user backed out. */
interface WalletVerifyListener {
    fun onWalletVerified(walletDetails: WalletDetails)

    fun onVerificationCancelled()
}
