package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails

/** Verifies the own wallet's OTP together with the customer's KYC details. */
interface OtpVerifier {
    fun verifyOtp(
        otp: String, validateToken: String, dreamXWalletInfo: DreamXWalletInfo,
        verifyOtpListener: ResponseListener<WalletDetails>
    )

    /** Cancels the request still in flight. */
    fun dispose()
}
