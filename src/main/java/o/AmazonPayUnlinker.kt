package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.disposables.CompositeDisposable

/**
 * Unlinks the [Wallet.AMAZONPAY] wallet.
 *
 * @param[base64Request] Base 64 encoded unlink request.
 *
 * @param[checksum] Checksum sent along with [base64Request].
 *
 * @see[WalletUnlinker]
 */
class AmazonPayUnlinker(
    val base64Request: String,
    private val checksum: String
) : WalletUnlinker {

  /**
   * Disposable containing all unlinking requests.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()

  /**
   * Authentication model.
   */
  private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

  /**
   * authModel is decoded lazily from base64Request here on first use, so a malformed request fails
   * at this call rather than at construction.
   */
  override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
    // Track delink amazon pay processing event
    Analytics.trackAmazonPayDelinkStart(authModel)
    // Kept in disposables so dispose() can cancel a request still in flight; once disposed,
    // neither onUnlinked nor onFailed will run for it.
    disposables.add(
        ApiClient.service()
            .unlinkAmazonpayWallet(
                authModel.merchantKey,
                authModel.accountKey,
                authModel.customerOf(),
                checksum,
                base64Request
            )
            .observeOn(ResultScheduler.get())
            .subscribeOn(WorkScheduler.get())
            .doOnSubscribe { unlinkWalletListener.onEvent(Response.Loading) }
            .subscribe(
                { onUnlinked(unlinkWalletListener, it.unlinkAmazonpayWallet.message) },
                { onFailed(it, unlinkWalletListener) }
            )
    )
  }

  /**
   * CompositeDisposable cannot be reused after dispose, and anything added later is disposed at
   * once, so unlinkWallet does nothing useful after this.
   */
  override fun dispose() {
    disposables.dispose()
  }

  /**
   * Converts this [AuthModel] to its corresponding [Customer].
   * @return Instance of [Customer].
   */
  private fun AuthModel.customerOf(): Customer {
    // Only phone, email and meta are wrapped in Input; id is passed as is.
    return with(customer) {
      Customer(
          id,
          Input.fromNullable(phone),
          Input.fromNullable(email),
          Input.fromNullable(meta)
      )
    }
  }

  private fun onUnlinked(listener: ResponseListener<UnlinkResult>, s: String?) {
    Analytics.trackEvent(
        authModel, "WalletDelinkStatus", Wallet.AMAZONPAY.name,
        mapOf("Success" to true)
    )
    listener.onEvent(Response.Complete(UnlinkResult(s ?: "")))
  }

  private fun onFailed(e: Throwable, listener: ResponseListener<UnlinkResult>) {
    e.printStackTrace()
    Analytics.trackEvent(
        authModel, "WalletDelinkStatus", Wallet.AMAZONPAY.name,
        mapOf("Success" to false)
    )
    // Failure is tracked with Success false before the listener sees the error, mirroring
    // onUnlinked.
    listener.onEvent(Response.Error(e))
  }
}
