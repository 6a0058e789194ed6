/*
 * Sends the unlink request on a background scheduler and delivers the result on the main thread.
 * PlusLoadingCallback fires Loading and the start event when the request is subscribed. On
 * success, the response message becomes an UnlinkResult; on failure, the throwable is passed on.
 * Each path logs a status event before it notifies the listener.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import core.WalletApi
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

/**
 * Unlinks the AlraLin wallet and reports the outcome to the listener, logging the start and the
 * success or failure.
 */
internal class WalletUnlinkHandler(internal val base64Request: String, private val checksum: String) : WalletUnlinker {
    private val disposables = DisposableHolder()

    /**
     * This is internal so that PlusLoadingCallback can read it. It is decoded from the request on
     * first access.
     */
    internal val authModel by lazy { base64Request.asAuthModel() }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // Each call adds another subscription to the holder, and dispose cancels every request
        // still running.
        disposables.add(
                WalletApi.unlinkWallet(base64Request, checksum, Wallet.ALRALIN)
                        .subscribeOn(WorkSchedulers.background())
                        .observeOn(mainThread())
                        .doOnSubscribe(PlusLoadingCallback(unlinkWalletListener, this))
                        .subscribe(
                                { result ->
                                    Analytics.logEvent(
                                            authModel,
                                            "WalletDelinkStatus",
                                            Wallet.ALRALIN.name,
                                            mapOf("Success" to true)
                                    )
                                    // The success status is logged before the listener is
                                    // notified.
                                    unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(result.message)))
                                },
                                { throwable ->
                                    Analytics.logEvent(
                                            authModel,
                                            "WalletDelinkStatus",
                                            Wallet.ALRALIN.name,
                                            mapOf("Success" to false)
                                    )
                                    // The failure status is logged first, and then the original
                                    // throwable is passed on unchanged.
                                    unlinkWalletListener.onEvent(Response.Error(throwable))
                                }
                        ))
    }

    override fun dispose() {
        disposables.dispose()
    }
}
