/*
 * Unlinks the Wallet.PHONEPE wallet through WalletApi, reports progress to a listener and records
 * the start and the outcome in Analytics. The request runs on the IO scheduler, and its results
 * are observed on the main thread. The subscription is held in a CompositeDisposable that dispose
 * clears.
 */
package shared

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import core.WalletApi
import o.Analytics
import o.WalletUnlinker

class PhonePeUnlinkOperation(
    val base64Request: String,
    private val checksum: String
) : WalletUnlinker {

    private val view = CompositeDisposable()

    /**
     * This is decoded from base64Request on first access, which happens in doOnSubscribe, so
     * construction does not parse the request.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        view.add(
            WalletApi
                .unlinkWallet(base64Request, checksum, Wallet.PHONEPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs on subscription, before the request is sent, so Loading and the
                    // start event come before any status event.
                    unlinkWalletListener.onEvent(Response.Loading)
                    Analytics.trackEvent(authModel, "WalletDelinkStart", Wallet.PHONEPE.name)

                }
                .subscribe(
                    {
                        Analytics.trackEvent(
                            authModel,
                            "WalletDelinkStatus",
                            Wallet.PHONEPE.name,
                            mapOf("Success" to true)
                        )
                        // Only the response message is passed on, wrapped in UnlinkResult.
                        unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(it.message)))
                    },
                    {
                        // A failed request still records a status event, with Success false,
                        // before the listener receives the error.
                        Analytics.trackEvent(
                            authModel,
                            "WalletDelinkStatus",
                            Wallet.PHONEPE.name,
                            mapOf("Success" to false)
                        )
                        unlinkWalletListener.onEvent(Response.Error(it))
                    })
        )
    }

    override fun dispose() = view.dispose()

}
