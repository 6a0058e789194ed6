/*
 * Runs a PhonePe payment in two calls. startPhonePePayment creates the order on the server and
 * launches the PhonePe SDK screen for a result. handleActivityResult, given the same base64
 * request, then asks for verification. The request subscription goes into the inherited
 * disposables, and failures go to onError.
 */
package shared

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.TransactionRequestBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.ApiClient

/**
 * Pays with PhonePe: creates the PhonePe order (PhonePeOrder, with the offer tags as coupons),
 * hands its signed body to the PhonePe SDK, and on its answer has the server verify the transaction.
 */
class PhonePePaymentHandler(listener: ResponseListener<PaymentResult>) : UpiPaymentHandler(listener) {

    fun startPhonePePayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int,
                            offerTags: List<String>?) {
        // The auth model decoded from the base64 request supplies the keys, amount and order
        // number. Missing post-payment URLs and a missing order number are sent as empty strings.
        val auth = base64Request.asAuthModel()
        PhonePe.init(activity)
        // The network call runs on an io thread and its result is handled on the main thread,
        // where the SDK activity is started. Loading is reported as soon as the subscription
        // begins.
        disposables.add(
            ApiClient.service().phonePeOrder(auth.accountKey, auth.merchantKey, auth.graphQlCustomer(),
                auth.postPaymentUrl?.success ?: "", auth.postPaymentUrl?.failure ?: "", auth.orderNumber ?: "",
                auth.amount, checksum, base64Request, offerTags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe({ data ->
                    val order = data.createPhonePeOrder
                    transactionRef = order.transactionId
                    val headers: Map<String, String> = try {
                        // Headers arrive as JSON text. A null or malformed value falls back to an
                        // empty map, so the SDK request is still built.
                        Gson().fromJson(order.headers, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap()
                    } catch (e: RuntimeException) {
                        emptyMap()
                    }
                    val request = TransactionRequestBuilder()
                        .setData(order.base64Body)
                        .setChecksum(order.checksum)
                        .setUrl(order.apiEndPoint)
                        .setHeaders(headers)
                        .build()
                    activity.startActivityForResult(PhonePe.getTransactionIntent(request), requestCode)
                }, { onError(it) })
        )
    }

    /** PhonePe's answer is not read: the server is asked for the order's outcome. */
    override fun handleActivityResult(base64Request: String, resultCode: Int, data: Intent?) {
        verifyTransaction(base64Request, null)
    }
}
