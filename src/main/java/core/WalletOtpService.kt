package core

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.WalletDetails

/** Links a wallet by OTP: send (or resend) the OTP, then verify it with the token the send returned. */
interface WalletOtpService {
    fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)

    /** Cancels the requests still in flight. */
    fun dispose()
}
