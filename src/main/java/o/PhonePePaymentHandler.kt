/*
 * Starts a PhonePe wallet top-up. startPayment sends an add-money request built from the decoded
 * auth model and opens the returned redirect URL with startActivityForResult. The host must later
 * pass the activity's request code to onActivityResult, which runs the auto-debit call and
 * forwards its events to the listener saved by startPayment. Calling dispose cancels the request
 * held in the DisposableHolder.
 */
package o

import com.apollographql.apollo.api.Input
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet as GraphQlWallet
import core.AutoDebitService
import shared.WalletPaymentFlow

internal class PhonePePaymentHandler(
    internal val base64Request: String,
    private val checksum: String,
    private val extra: Int?,
    private val fee: Double?
) : WalletPaymentFlow {
    private val disposables = DisposableHolder()
    /**
     * The request is decoded lazily, so any decoding failure happens on first access, inside
     * startPayment, and not in the constructor.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * This is null until startPayment runs. If onActivityResult is called before startPayment, its
     * events are dropped.
     */
    private var paymentListener: ResponseListener<PaymentResult>? = null

    override fun startPayment(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        paymentListener = chargeWalletListener

        val merchantKey = authModel.merchantKey
        val accountKey = authModel.accountKey
        val customer = authModel.toCustomer()
        // An empty string is sent when there is no success URL or no order number.
        val callbackUrl = authModel.postPaymentUrl?.success ?: ""
        val orderNumber = authModel.orderNumber ?: ""
        val totalPayable = authModel.amount
        val wallet = GraphQlWallet.safeValueOf(Wallet.PHONEPE.name)

        // subscribeOn runs the request on the io scheduler and observeOn delivers results on the
        // main thread. doOnSubscribe logs the start and emits Loading before the request goes out.
        disposables.add(
                PaymentApi.create()
                        .walletAddMoney(
                                merchantKey,
                                accountKey,
                                checksum,
                                base64Request,
                                wallet,
                                customer,
                                totalPayable,
                                callbackUrl,
                                extra,
                                orderNumber
                        )
                        .observeOn(mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            Analytics.trackWalletRechargeStart(authModel, Wallet.PHONEPE.name, remainingAmount())
                            chargeWalletListener.onEvent(Response.Loading)
                        }
                        .subscribe({ walletAddMoney ->
                            openUrl(activity, walletAddMoney.redirectUrl)
                        }, { throwable ->
                            Analytics.trackWalletRechargeStatus(authModel, Wallet.PHONEPE.name, false, null, remainingAmount())

                            // Before the listener gets the error, a failed status is recorded with
                            // a null value and the amount net of fee.
                            chargeWalletListener.onEvent(Response.Error(throwable))
                        }))
    }

    // Order amount minus the fee part, if any
    private fun remainingAmount(): Double {
        // For example, an amount of 500.0 with a fee of 20.0 gives 480.0. A null fee gives 500.0.
        return authModel.amount - (fee?.toDouble() ?: 0.0)
    }

    private fun openUrl(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The fixed request code is how onActivityResult recognizes that this result belongs to
        // the PhonePe flow.
        activity.startActivityForResult(intent, PHONE_PE_REQUEST_CODE)
    }

    fun onActivityResult(requestCode: Int, phonePeAutoDebitOperation: AutoDebitService) {

        // Results with any other request code are ignored.
        if (requestCode == PHONE_PE_REQUEST_CODE) {

            // Complete, Error and Loading are each rebuilt and passed on. Any other response type
            // is silently dropped.
            phonePeAutoDebitOperation.autoDebit(object : ResponseListener<PaymentResult> {
                override fun onEvent(response: Response<PaymentResult>) {
                    if (response is Response.Complete) {
                        paymentListener?.onEvent(Response.Complete(response.data))
                    } else if (response is Response.Error) {
                        paymentListener?.onEvent(Response.Error(response.throwable))
                    } else if (response == Response.Loading) {
                        paymentListener?.onEvent(Response.Loading)
                    }
                }
            })
        }
    }

    override fun dispose() {
        disposables.dispose()
    }

    private companion object {
        private const val PHONE_PE_REQUEST_CODE = 9002

        /**
         * The customer id is passed straight through. Phone, email and meta may be null, so each
         * is wrapped with Input.fromNullable.
         */
        private fun AuthModel.toCustomer() = Customer(
                customer.id,
                Input.fromNullable(customer.phone),
                Input.fromNullable(customer.email),
                Input.fromNullable(customer.meta)
        )
    }
}
