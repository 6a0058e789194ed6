/*
 * Runs a two-step wallet OTP flow: sendOtp asks the backend to send a code to a mobile number and
 * returns a validate token, then verifyOtp submits the code with that token to get link status and
 * balance. Both calls pass the same encoded request and checksum, run the network call on the io
 * scheduler, deliver results on the Android main thread, report outcomes to Analytics and push
 * Response events to the caller's listener. All subscriptions share one CompositeDisposable, so
 * dispose() cancels every pending request at once.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import core.RequestMetadata
import core.WalletApi as WalletRepository
import core.WalletOtpService

class WalletOtpClient(
    val base64Request: String,
    private val checksum: String
) : WalletOtpService {

    private val disposables = CompositeDisposable()

    /**
     * Parsed once on first access, then reused by every analytics call in both flows.
     */
    internal val authModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * Send Otp to paytm for verification
     */
    override fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        // Each subscription is kept in the bag so dispose() can cancel in-flight requests; calls
        // made after dispose() depend on CompositeDisposable's behaviour.
        disposables.add(
            WalletRepository.sendOtp(base64Request, checksum, mobileNumber, RequestMetadata.current(), Wallet.PAYTM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ResendOtpCallback(sendOtpListener, this, isResend))
                .subscribe({ result ->
                    Analytics.trackWalletNumberSubmitStatus(authModel, Wallet.PAYTM.name, true, result.status)
                    // The validateToken carried here is what the caller must pass back into
                    // verifyOtp; the submitted mobile number is echoed alongside it.
                    val otpResult = SendOtpResult(mobileNumber, result.validateToken)
                    sendOtpListener.onEvent(Response.Complete(otpResult))
                }, { throwable ->
                    Analytics.trackWalletNumberSubmitStatus(authModel, Wallet.PAYTM.name, false, null)
                    // On failure the status is logged as null and the throwable reaches the
                    // listener unchanged.
                    sendOtpListener.onEvent(Response.Error(throwable))
                })
        )
    }

    /**
     * Verify Otp from paytm
     */
    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables.add(
            WalletRepository.validateOtp(base64Request, checksum, otp, validateToken, RequestMetadata.current(), Wallet.PAYTM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Loading is emitted on subscribe, on the calling thread, before the request
                    // starts, so listeners see Loading then Complete or Error.
                    verifyOtpListener.onEvent(Response.Loading)
                }
                .doOnNext {
                    // doOnNext runs before the success lambda, so this event is logged ahead of
                    // the link-status event for each result.
                    Analytics.trackEvent(authModel, "WalletOTPSubmitted", Wallet.PAYTM.name)
                }
                .subscribe({ result ->
                    Analytics.trackWalletLinkStatus(authModel, Wallet.PAYTM.name, result)
                    // A missing isLinked is reported as false, while balance is passed on as
                    // received.
                    verifyOtpListener.onEvent(
                        Response.Complete(
                            WalletDetails(
                                wallet = Wallet.PAYTM,
                                isLinked = result.isLinked ?: false,
                                balance = result.balance
                            )
                        )
                    )
                }, { throwable ->
                    Analytics.trackWalletLinkStatus(authModel, Wallet.PAYTM.name, null)
                    verifyOtpListener.onEvent(Response.Error(throwable))
                })
        )
    }

    override fun dispose() {
        // A disposed CompositeDisposable disposes anything added later at once, so later sendOtp
        // or verifyOtp calls on this instance are cancelled immediately.
        disposables.dispose()
    }

}
