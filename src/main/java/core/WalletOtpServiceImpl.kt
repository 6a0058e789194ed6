/*
 * Links a wallet by OTP. sendOtp asks WalletApi to send an OTP to a mobile number and returns a
 * SendOtpResult holding a validate token. verifyOtp then sends the entered OTP with that token and
 * returns WalletDetails with the link state and balance, so each verifyOtp needs the token from an
 * earlier sendOtp. Each call reports Loading on subscribe, then one Complete or Error, and logs
 * analytics keyed on the decoded auth model and the wallet name.
 */
package core

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.Analytics

/**
 * Every OTP request goes out with one wallet (MOBIKWIK unless another is given) and the same
 * encoded request and checksum pair, so one instance serves one wallet session.
 */
class WalletOtpServiceImpl(val base64Request: String, private val checksum: String,
                           private val wallet: Wallet = Wallet.MOBIKWIK) :
    WalletOtpService {

    private val disposables = DisposableSet()
    /**
     * Decoded on first use and reused for every analytics event of this instance.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun sendOtp(
        mobileNumber: String,
        isResend: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        disposables.add(
            WalletApi.sendOtp(base64Request, checksum, mobileNumber, RequestMetadata.current(), wallet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    sendOtpListener.onEvent(Response.Loading)
                    // isResend only changes the analytics event; the API call is the same for a
                    // first send and a resend.
                    Analytics.trackWalletNumberSubmitted(authModel, wallet.name, isResend)
                }
                .subscribe(
                    {
                        // The server status is logged on success; on failure null is logged in its
                        // place.
                        Analytics.trackWalletNumberSubmitStatus(authModel, wallet.name, true, it.status)
                        // The caller must keep validateToken and pass it to verifyOtp.
                        sendOtpListener.onEvent(
                            Response.Complete(
                                SendOtpResult(
                                    mobileNumber,
                                    it.validateToken
                                )
                            )
                        )
                    },
                    { e: Throwable ->
                        Analytics.trackWalletNumberSubmitStatus(authModel, wallet.name, false, null)
                        sendOtpListener.onEvent(Response.Error(e))
                    })
        )
    }

    override fun verifyOtp(
        otp: String, validateToken: String,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        disposables.add(
            WalletApi.validateOtp(base64Request, checksum, otp, validateToken, RequestMetadata.current(), wallet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    verifyOtpListener.onEvent(Response.Loading)
                    Analytics.trackEvent(authModel, "WalletOTPSubmitted", wallet.name)
                }
                .subscribe(
                    {
                        // The whole response goes to analytics; on failure null is sent instead.
                        Analytics.trackWalletLinkStatus(authModel, wallet.name, it)
                        // A null isLinked is reported as not linked; the balance is passed on as
                        // returned.
                        verifyOtpListener.onEvent(
                            Response.Complete(
                                WalletDetails(
                                    wallet, it.isLinked ?: false, it.balance
                                )
                            )
                        )
                    },
                    { e: Throwable ->
                        Analytics.trackWalletLinkStatus(authModel, wallet.name, null)
                        verifyOtpListener.onEvent(Response.Error(e))
                    }
                )
        )
    }

    override fun dispose() {
        // Cancels pending OTP requests so neither listener is called after this.
        disposables.dispose()
    }
}
