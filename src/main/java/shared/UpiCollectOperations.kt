package shared

import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.type.CustomerInfo
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.ApiClient

/**
 * The UPI collect page's order: creates a collect order for the customer's VPA
 * (CreateUPICollectOrder) and reports the page URL to load (Loading, then Complete with the URL or
 * Error) to the listener on the main thread.
 */
class UpiCollectOperations(private val listener: ResponseListener<String>) {

    private val disposables = CompositeDisposable()

    fun startCollect(base64Request: String, checksum: String, vpa: String) {
        val auth = base64Request.asAuthModel()
        val customer = CustomerInfo(auth.customer.id, Input.fromNullable(auth.customer.phone),
            Input.fromNullable(auth.customer.email), Input.fromNullable(auth.customer.meta), vpa)
        disposables.add(
            ApiClient.service().createUpiCollectOrder(auth.accountKey, auth.merchantKey, customer,
                auth.postPaymentUrl?.success ?: "", auth.postPaymentUrl?.failure ?: "", auth.orderNumber ?: "",
                auth.amount, checksum, base64Request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe({ data ->
                    // An order without a page to open cannot be paid here.
                    val url = data.createUPICollectOrder.redirectURL
                    if (url.isNullOrBlank()) {
                        listener.onEvent(Response.Error(ErrorResult.unknown()))
                    } else {
                        listener.onEvent(Response.Complete(url))
                    }
                }, { listener.onEvent(Response.Error(it)) })
        )
    }

    /** Drops the order call still in flight, so no late answer reaches the page. */
    fun cancel() {
        disposables.clear()
    }
}
