/*
 * Submits a wallet OTP with KYC details for the request encoded in base64Request, and reports
 * Loading, Complete or Error to the listener while logging analytics at each stage. The call runs
 * on the io scheduler and its results arrive on the Android main thread. Each subscription is held
 * in one container until dispose.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import core.RequestMetadata
import core.WalletApi as WalletRepository

class WalletOtpVerifier(val base64Request: String, private val checksum: String) : OtpVerifier {

    private val view = CompositeDisposable()
    /**
     * Decoded once on first use, then reused for the amount sent and for every analytics call.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        dreamXWalletInfo: DreamXWalletInfo,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        // Once the container is disposed, it disposes any newly added subscription at once, so
        // verifyOtp after dispose delivers no result.
        view.add(
            WalletRepository.validateOtpWithKyc(
                base64Request,
                checksum,
                otp,
                validateToken,
                RequestMetadata.current(),
                Wallet.ALRALIN,
                dreamXWalletInfo,
                authModel.amount
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Loading is sent when the request is subscribed, before any result or error.
                    verifyOtpListener.onEvent(Response.Loading)
                    Analytics.trackEvent(authModel, "WalletOTPSubmitted", Wallet.ALRALIN.name)
                }.subscribe({ data: WalletValidateOtpWithKycMutation.Data ->
                    Analytics.trackWalletLinkStatusWithKyc(authModel, Wallet.ALRALIN.name, data.walletValidateOtpWithKyc)
                    verifyOtpListener.onEvent(Response.Complete(data.toWalletDetails()))
                }, { error ->
                    Analytics.trackWalletLinkStatus(authModel, Wallet.ALRALIN.name, null)
                    // Failures log a null link status before the error reaches the listener.
                    verifyOtpListener.onEvent(Response.Error(error))
                })
        )
    }

    override fun dispose() {
        view.dispose()
    }
}
