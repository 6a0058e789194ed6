package shared

import android.content.Intent
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.ApiClient
import o.toPaymentResult

/**
 * One UPI payment run by UpiActivity: the subclass creates the order and opens the paying app; the
 * app's answer is never trusted by itself, the server's VerifyAndUpdateTxn decides the result,
 * which reaches the listener (Loading, then Complete with the PaymentResult or Error).
 */
abstract class UpiPaymentHandler(protected val listener: ResponseListener<PaymentResult>) {

    protected val disposables = CompositeDisposable()

    /** Reference of the order created for this payment; set once the order call answers. */
    protected var transactionRef: String? = null

    abstract fun handleActivityResult(base64Request: String, resultCode: Int, data: Intent?)

    protected fun AuthModel.graphQlCustomer() = Customer(customer.id, Input.optional(customer.phone),
        Input.optional(customer.email), Input.optional(customer.meta))

    protected fun onError(throwable: Throwable) {
        listener.onEvent(Response.Error(throwable))
    }

    /** Asks the server for the outcome of the order; [status] is what the paying app reported, if any. */
    protected fun verifyTransaction(base64Request: String, status: String?) {
        val ref = transactionRef
        if (ref == null) {
            onError(ErrorResult.unknown())
            return
        }
        val auth = base64Request.asAuthModel()
        disposables.add(
            ApiClient.service().verifyAndUpdateTxn(auth.accountKey, auth.merchantKey, ref, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe({ data ->
                    val result = data.verifyAndUpdateTxn.paymentResult
                    if (result == null) onError(ErrorResult.unknown())
                    else listener.onEvent(Response.Complete(result.toPaymentResult()))
                }, { onError(it) })
        )
    }

    /** Drops the calls still in flight. */
    open fun release() {
        disposables.clear()
    }
}
