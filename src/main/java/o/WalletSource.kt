/*
 * Declares the wallet data-source contracts and a Paytm auto-debit source that runs one RxJava
 * request per fetchOrder call. The request runs on the IO scheduler and its result is handled on
 * the Android main thread. There it becomes a Loading, Complete or Error event for the listener,
 * each paired with an analytics call. All subscriptions share one CompositeDisposable, so dispose
 * cancels pending requests, and a later fetchOrder on the same instance is disposed as soon as it
 * is added.
 */
package o

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Wallet operation for fetching orders
 */
interface WalletSource : WalletApi {

  /**
   * Fetches the order for a certain wallet order type
   */
  fun fetchWalletOrder(orderType: WalletOrderType, listener: ResponseListener<PaymentResult>)

  /**
   * Wallet operations for sending an OTP and fetching wallet details
   */
  interface WalletAccountSource : WalletApi {

    /**
     * Sends an OTP
     */
    fun sendOtp(
      phone: String,
      forceResend: Boolean,
      listener: ResponseListener<SendOtpResult>
    )

    /**
     * Fetches the details of a wallet
     */
    fun fetchWalletDetails(
      userId: String,
      walletName: String,
      listener: ResponseListener<WalletDetails>
    )
  }

  /**
   * Paytm implementation of the auto-debit flow
   */
  class PaytmAutoDebit(
    val base64Request: String,
    private val checksum: String,
    private val paymentItems: ArrayList<String>?,
    val amount: Double?
  ) : AutoDebitSource {

    /**
     * Holds every fetchOrder subscription so dispose can cancel them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Parsed from base64Request only on first use, which is the start of the first request or the
     * first error.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Runs the Paytm auto-debit and reports loading, the [PaymentResult]
     * or the error to [autoDebitListener].
     */
    override fun fetchOrder(autoDebitListener: ResponseListener<PaymentResult>) {
      disposables.add(WalletAutoDebitApi.autoDebit(base64Request, checksum, Wallet.PAYTM, paymentItems)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          // Runs on the thread that calls fetchOrder before the IO work starts, so Loading always
          // comes before Complete or Error.
          autoDebitListener.onEvent(Response.Loading)
          Analytics.trackWalletChargeStart(authModel, Wallet.PAYTM.name, amount)
        }
        .subscribe({
          handleAutoDebit(it, autoDebitListener)
        }, { error ->
          handleError(autoDebitListener, error)
        }
        )
      )
    }

    private fun handleAutoDebit(
      walletAutoDebit: WalletAutoDebitMutation.WalletAutoDebit,
      autoDebitListener: ResponseListener<PaymentResult>
    ) {
      // Falls through to the unknown error when the payment result is missing or toPaymentResult
      // returns null, because the inner let then yields null; a status of 1 is tracked as success,
      // and a null status as failure.
      walletAutoDebit.paymentResult?.let { paymentResult ->
        paymentResult.toPaymentResult()?.let { result ->
          Analytics.trackWalletChargeStatus(
            authModel,
            Wallet.PAYTM.name,
            result.status?.toInt() == 1,
            walletAutoDebit.message
          )

          autoDebitListener.onEvent(Response.Complete(result))

        }
      } ?: handleError(autoDebitListener, ErrorResult.unknown())
    }

    private fun handleError(
      autoDebitListener: ResponseListener<PaymentResult>,
      error: Throwable
    ) {
      // Every error is tracked as a failed charge with no message.
      Analytics.trackWalletChargeStatus(authModel, Wallet.PAYTM.name, false, null)
      autoDebitListener.onEvent(Response.Error(error))
    }

    override fun dispose() {
      disposables.dispose()
    }
  }
}
