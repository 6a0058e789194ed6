/*
 * Declares a wallet-details fetch and implements it with RxJava. The request runs on the IO pool,
 * and the listener hears Loading, then Complete or Error, on the main thread.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import core.WalletApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** A wallet's details (link state, balance) fetched from the payment server. */
interface WalletDetailsApi {
    fun fetch(listener: ResponseListener<WalletDetails>)

    fun dispose()
}

class WalletDetailsApiImpl(
    private val base64Request: String,
    private val checksum: String,
    private val wallet: Wallet = Wallet.MOBIKWIK
) : WalletDetailsApi {
    private val disposables = CompositeDisposable()

    override fun fetch(listener: ResponseListener<WalletDetails>) {
        // Each call adds its own subscription, so overlapping fetches each report to their own
        // listener.
        disposables.add(
            WalletApi.fetchWalletDetails(base64Request, checksum, wallet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
        )
    }

    /**
     * Disposing cancels every pending fetch; a CompositeDisposable that is already disposed also
     * disposes anything added later at once.
     */
    override fun dispose() = disposables.dispose()
}
