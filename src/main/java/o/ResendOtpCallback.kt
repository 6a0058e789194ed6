/*
 * Serves as the subscribe hook for a Paytm OTP send: on subscription it emits Loading and logs the
 * wallet-number submission, marking whether it was a resend.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.disposables.Disposable

class ResendOtpCallback(private val sendOtpListener: ResponseListener<SendOtpResult>,
                        private val walletOtpClient: WalletOtpClient,
                        private val isResend: Boolean) : (Disposable) -> Unit {

    /**
     * The Disposable itself is ignored, because only the moment of subscription matters here.
     */
    override fun invoke(viewImpl: Disposable) {
        sendOtpListener.onEvent(Response.Loading)
        Analytics.trackWalletNumberSubmitted(walletOtpClient.authModel, Wallet.PAYTM.name,isResend)
    }
}
