package core

/** The steps of linking a wallet: ask for the OTP, then verify it. */
sealed class WalletLinkStep {
    data class Start(val base64Request: String, val checksum: String, val isMobileNumberEditable: Boolean) :
        WalletLinkStep()

    data class OtpSent(val base64Request: String, val checksum: String, val mobileNumber: String,
                       val validateToken: String) : WalletLinkStep()
}
