/*
 * Starts an Amazon Pay charge by sending the payment server an order built from the decoded
 * request. The order carries the customer, keys, redirect URLs, order number and amount, plus the
 * checksum, the raw request and the offer tags. The request runs on the io scheduler, and results
 * are delivered to the listener on the main thread. The listener receives Loading on subscription,
 * then either Complete with the payment result or Error. Each charge's subscription is added to
 * one CompositeDisposable, which dispose clears.
 */
package o

import com.apollographql.apollo.api.Input
import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.type.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import shared.WalletPaymentFlow

/**
 * Charges a linked Amazon Pay wallet: the order is created on the payment server
 * (AmazonpayOrder, offer tags as coupons), and its payment result is the charge's result.
 */
class AmazonPayChargeFlow(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: List<String>?,
    private val amount: Double?
) : WalletPaymentFlow {

    private val disposables = CompositeDisposable()
    /**
     * The request is decoded from base64Request once, on first use in startPayment, and reused
     * afterwards.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun startPayment(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        // The customer id is passed as is, while phone, email and meta go as Inputs that may hold
        // null.
        val customer = Customer(authModel.customer.id, Input.fromNullable(authModel.customer.phone),
            Input.fromNullable(authModel.customer.email), Input.fromNullable(authModel.customer.meta))
        disposables.add(
            PaymentApi.create()
                .amazonpayOrder(authModel.accountKey, authModel.merchantKey, customer,
                    authModel.postPaymentUrl?.success ?: "", authModel.postPaymentUrl?.failure ?: "",
                    authModel.orderNumber ?: "", authModel.amount, checksum, base64Request, offerTags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs when subscribe is called, before the request result arrives, so
                    // the start event and Loading always precede Complete or Error.
                    Analytics.trackWalletChargeStart(authModel, Wallet.AMAZONPAY.name, amount)
                    chargeWalletListener.onEvent(Response.Loading)
                }
                .subscribe({ data ->
                    val order = data.createAmazonpayOrder
                    val result = order.paymentResult?.toPaymentResult()
                    // The charge counts as successful only when the mapped status equals 1; a
                    // missing payment result is tracked as a failure together with the server's
                    // message.
                    Analytics.trackWalletChargeStatus(authModel, Wallet.AMAZONPAY.name, result?.status == 1, order.message)
                    if (result != null) {
                        chargeWalletListener.onEvent(Response.Complete(result))
                    } else {
                        // With no payment result, the error carries code FE006 and the server's
                        // message, or falls back to the unknown error when the message is null
                        // too.
                        chargeWalletListener.onEvent(Response.Error(
                            order.message?.let { ErrorResult("FE006", it) } ?: ErrorResult.unknown()))
                    }
                }, { error ->
                    Analytics.trackWalletChargeStatus(authModel, Wallet.AMAZONPAY.name, false, null)
                    chargeWalletListener.onEvent(Response.Error(error))
                })
        )
    }

    override fun dispose() {
        // After dispose, RxJava's CompositeDisposable disposes anything added later, so a
        // startPayment call made afterwards never delivers events.
        disposables.dispose()
    }
}
