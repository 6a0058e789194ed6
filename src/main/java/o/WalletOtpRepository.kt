/*
 * Sends and then verifies a one-time password to link one fixed wallet, calling WalletApi with the
 * request string and checksum given at construction. Each call runs the request on the io
 * scheduler and reports Loading, then Complete or Error, to its listener on the Android main
 * thread, logging analytics along the way. verifyOtp needs the validateToken that sendOtp returns
 * in its SendOtpResult.
 */
package o

import io.reactivex.disposables.CompositeDisposable
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers.io
import core.RequestMetadata
import core.WalletApi
import core.WalletOtpService

/**
 * Represents an implementation of [WalletOtpService] that handles wallet OTP authentication.
 */
class WalletOtpRepository(val base64Request: String, private val checksum: String) :
    WalletOtpService {

    private val disposables = CompositeDisposable()
    /**
     * Parsed only at the first analytics call inside doOnSubscribe, so building the repository
     * does no decoding.
     */
    private val authModel by lazy {
        base64Request.asAuthModel()
    }

    override fun sendOtp(
        mobileNumber: String,
        isResend: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        disposables.add(
            WalletApi.sendOtp(
                base64Request,
                checksum,
                mobileNumber,
                RequestMetadata.current(),
                Wallet.PHONEPE
            )
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when the request is subscribed, before it is sent, so the listener
                    // always sees Loading first; isResend only tags the analytics event.
                    sendOtpListener.onEvent(Response.Loading)
                    Analytics.trackWalletNumberSubmitted(authModel, Wallet.PHONEPE.name, isResend)
                }
                .subscribe({
                    // Analytics records success and the server status before the listener is told
                    // of completion.
                    Analytics.trackWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, true, it.status)
                    sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, it.validateToken)))
                }, {
                    // On failure analytics gets false with no status, then the listener receives
                    // the throwable itself.
                    Analytics.trackWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, false, null)
                    sendOtpListener.onEvent(Response.Error(it))
                })
        )

    }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        val wallet = Wallet.PHONEPE
        disposables.add(
            WalletApi.validateOtp(
                base64Request,
                checksum,
                otp,
                validateToken,
                RequestMetadata.current(),
                wallet
            )
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    verifyOtpListener.onEvent(Response.Loading)
                    Analytics.trackEvent(authModel, "WalletOTPSubmitted", Wallet.PHONEPE.name)
                }
                .subscribe({
                    Analytics.trackWalletLinkStatus(authModel, Wallet.PHONEPE.name, it)
                    // With no partner meta, the message is null and both the debit and top-up
                    // flags fall back to false.
                    val phonePeMeta = it.paymentPartnerMeta?.asPhonePeMeta
                    val message = phonePeMeta?.displayMessage
                    // The flag is nullable, so null counts as not linked.
                    val isLinked = it.isLinked == true
                    val action = Wallet.PHONEPE.canTransact(
                        phonePeMeta?.debitPossible ?: false,
                        phonePeMeta?.topupPossible ?: false
                    )
                    verifyOtpListener.onEvent(
                        Response.Complete(
                            WalletDetails(
                                wallet, isLinked, it.balance,
                                message, action
                            )
                        )
                    )
                }, {
                    Analytics.trackWalletLinkStatus(authModel, Wallet.PHONEPE.name, null)
                    verifyOtpListener.onEvent(Response.Error(it))
                })
        )
    }

    /**
     * Cancels every pending request; RxJava disposes anything added to a disposed
     * CompositeDisposable at once, so later calls on this instance never reach their listeners.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
