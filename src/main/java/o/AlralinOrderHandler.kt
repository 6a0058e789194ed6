/*
 * Places an order for the ALRALIN wallet and reports progress through a ResponseListener. The
 * network call runs on the io scheduler, and its result comes back on the Android main thread. On
 * subscribe, the listener gets Loading and a start event is logged: a charge event when the limit
 * exceeds the decoded amount, otherwise a recharge event. handleOrder then does one of three
 * things: it completes with an inline payment result, hands off to WalletController.charge, or
 * reports an error. Every subscription is held in one CompositeDisposable, so after dispose, a
 * later placeOrder is disposed as soon as it is added.
 */
package o

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.WalletCreateOrderMutation
import io.reactivex.disposables.CompositeDisposable
import app.WalletRequests
import core.RequestMetadata
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread as mainScheduler

internal class AlralinOrderHandler(
  private val activity: Activity?,
  private val requestCode: Int?,
  val base64Request: String,
  private val checksum: String,
  val amountLimit: Double?
) : OrderHandler {
  private val disposables = CompositeDisposable()
  /**
   * Decoded from base64Request on first use by a limit check or analytics call, then reused for
   * the life of the handler.
   */
  private val authModel by lazy { base64Request.asAuthModel() }

  override fun placeOrder(
    orderType: WalletOrderType,
    autoOrderListener: ResponseListener<PaymentResult?>
  ) {
    disposables.add(WalletRequests.createOrder(base64Request, checksum,
        wallet = Wallet.ALRALIN,
        deviceId = RequestMetadata.current().deviceId,
        orderType = orderType)
        .subscribeOn(ioScheduler())
        .observeOn(mainScheduler())
        .doOnSubscribe {
          autoOrderListener.onEvent(Response.Loading)
          // For example, a limit of 500.0 against an amount of 300.0 logs a charge start with
          // 500.0. A null limit counts as 0.0, so a positive amount logs a recharge start with the
          // full amount.
          if (isOverLimit()) {
            Analytics.trackWalletChargeStart(authModel, Wallet.ALRALIN.name, amountLimit)
          } else {
            Analytics.trackWalletRechargeStart(authModel, Wallet.ALRALIN.name, remainingAmount())
          }
        }
        .subscribe({
          handleOrder(it.walletCreateOrder, autoOrderListener)
        }, {
          autoOrderListener.onEvent(Response.Error(it))
        }
        ))
  }

  private fun handleOrder(order: WalletCreateOrderMutation.WalletCreateOrder,
      listener: ResponseListener<PaymentResult?>) {
    // Without a charge URL the order carries its payment result directly
    if (order.chargeUrl.isNullOrBlank()) {
      order.paymentResult
          ?.toPaymentResult()
          ?.let {
            // A null status counts as failure; only a status that converts to 1 is logged as
            // success.
            Analytics.trackWalletChargeStatus(authModel, Wallet.ALRALIN.name, it.status?.toInt() == 1,
                order.message)
            listener.onEvent(Response.Complete(it))
          }
          ?: failPayment(listener, ErrorResult.unknown())
    } else if (activity != null && requestCode != null) {
      // In this branch the listener gets no further event from this handler after Loading.
      WalletController.charge(
          activity,
          requestCode,
          order.chargeUrl,
          Wallet.ALRALIN,
          base64Request,
          checksum,
          null,
          amountLimit)
    } else {
      // A charge URL with no activity or request code cannot be opened, so this ends in an error
      // with no status analytics.
      listener.onEvent(Response.Error(ErrorResult.unknown()))
    }
  }

  private fun failPayment(listener: ResponseListener<PaymentResult?>, e: Throwable) {
    if (isOverLimit()) {
      Analytics.trackWalletChargeStatus(authModel, Wallet.ALRALIN.name, false, null)
    } else {
      Analytics.trackWalletRechargeStatus(authModel, Wallet.ALRALIN.name, false, null, remainingAmount())
    }
    listener.onEvent(Response.Error(e))
  }

  /**
   * True only when the limit is strictly greater than the amount; with equal values the recharge
   * path is taken.
   */
  private fun isOverLimit() = (amountLimit ?: 0.0) > authModel.amount
  /**
   * For example, an amount of 300.0 with a limit of 120.0 gives 180.0; this value can be negative
   * when the limit is larger.
   */
  private fun remainingAmount() = authModel.amount - (amountLimit ?: 0.0)

  override fun dispose() {
    disposables.dispose()
  }
}
