/*
 * Unlinks the MOBIKWIK wallet with one request built from the encoded request and checksum. The
 * request runs on the io scheduler and reports back on the main thread. On subscribe, the listener
 * gets Loading and a delink start event is logged. On success, a status event with Success true is
 * logged and the listener completes with the server message. On failure, a false status event is
 * logged and the error is passed on. Subscriptions live in a CompositeDisposable cleared by
 * dispose.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread as mainScheduler
import core.WalletApi as WalletRequestFactory

internal class UnlinkWalletApi(
  val base64Request: String,
  private val checksum: String
) : UnlinkApi {
  private val disposables = CompositeDisposable()
  /**
   * Decoded only when the first analytics event fires, then reused.
   */
  private val authModel by lazy { base64Request.asAuthModel() }

  override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult?>) {
    disposables.add(WalletRequestFactory.unlinkWallet(base64Request, checksum, Wallet.MOBIKWIK)
        .subscribeOn(ioScheduler())
        .observeOn(mainScheduler())
        .doOnSubscribe {
          unlinkWalletListener.onEvent(Response.Loading)

          Analytics.trackEvent(authModel, "WalletDelinkStart",
              Wallet.MOBIKWIK.name)
        }
        .subscribe({
          Analytics.trackEvent(authModel, "WalletDelinkStatus",
              Wallet.MOBIKWIK.name, mapOf("Success" to true))
          unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(it.message)))
        }, {
          Analytics.trackEvent(authModel, "WalletDelinkStatus",
              Wallet.MOBIKWIK.name, mapOf("Success" to false))
          unlinkWalletListener.onEvent(Response.Error(it))
        }))
  }

  override fun dispose() {
    disposables.dispose()
  }
}
