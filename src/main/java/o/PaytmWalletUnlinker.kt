/*
 * Unlinks the wallet by sending the encoded request and checksum to WalletApi on the io scheduler
 * and delivering results on the main thread. The listener sees Loading on subscribe, then Complete
 * with the server message or Error. Each outcome also sends a status analytics event. Requests
 * collect in one CompositeDisposable until dispose cancels them.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import core.WalletApi
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PaytmWalletUnlinker(
    val base64Request: String,
    private val checksum: String) : WalletUnlinker {

    /**
     * Once disposed, a CompositeDisposable disposes anything added later, so a call after dispose
     * is cancelled right after subscribing, once Loading has been sent.
     */
    private val subscriptions = CompositeDisposable()

    // Decoded from the request on first use, for analytics events
    internal val authModel by lazy { base64Request.asAuthModel() }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>)  {
        subscriptions.add(
        WalletApi.unlinkWallet(base64Request, checksum, Wallet.PAYTM)
            .subscribeOn(Schedulers.io()).observeOn(mainThread())
            .doOnSubscribe(LoadingStateCallback(unlinkWalletListener, this))
            .subscribe({ wallet ->
                authModel.let { Analytics.track(authModel = it, event = "WalletDelinkStatus", name = Wallet.PAYTM.name, params = mapOf("Success" to true)) }
                unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(message = wallet.message)))
            }, {
                // The failure path sends the status event with Success false, then passes the
                // throwable to the listener unchanged.
                authModel.let { Analytics.track(authModel = it, event = "WalletDelinkStatus", name = Wallet.PAYTM.name, params = mapOf("Success" to false)) }
                unlinkWalletListener.onEvent(Response.Error(it))
            }))
    }

    override fun dispose() { subscriptions.dispose() }
}
