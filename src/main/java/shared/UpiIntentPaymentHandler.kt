/*
 * Runs the intent leg of a UPI payment in two ordered steps. First, startUpiAppPayment creates the
 * order on an io thread and, back on the main thread, stores its transaction reference and opens
 * the returned link in the chosen app package. Then the host passes that app's result to
 * handleActivityResult, which pulls out a status and calls the inherited verifyTransaction with
 * the stored reference. The listener, the disposables and transactionRef all belong to
 * UpiPaymentHandler, so release there also cancels the order call.
 */
package shared

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UpiApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.ApiClient

/**
 * Pays with an installed UPI app: creates the UPI intent order (CreateUPIIntentOrder), opens the
 * order's upi:// link in that app, and on its answer has the server verify the transaction.
 */
open class UpiIntentPaymentHandler(listener: ResponseListener<PaymentResult>) : UpiPaymentHandler(listener) {

    fun startUpiAppPayment(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp,
                           requestCode: Int) {
        // startOrder needs only a package name, so subclasses can start an order without a UpiApp.
        startOrder(activity, base64Request, checksum, upiApp.packageName, requestCode)
    }

    protected fun startOrder(activity: Activity, base64Request: String, checksum: String, packageName: String,
                             requestCode: Int) {
        val auth = base64Request.asAuthModel()
        // Missing post-payment URLs and a missing order number go to the server as empty strings.
        disposables.add(
            ApiClient.service().createUpiIntentOrder(auth.accountKey, auth.merchantKey, auth.graphQlCustomer(),
                auth.postPaymentUrl?.success ?: "", auth.postPaymentUrl?.failure ?: "", auth.orderNumber ?: "",
                auth.amount, checksum, base64Request, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe({ data ->
                    val order = data.createUPIIntentOrder
                    // This must be set before the app opens, because verifyTransaction reports an
                    // unknown error while it is null.
                    transactionRef = order.transactionRefNumber
                    val url = order.intentURL
                    // A null or blank link reports an unknown error, and no app is opened.
                    if (url.isNullOrBlank()) {
                        onError(ErrorResult.unknown())
                    } else {
                        launchApp(activity, url, packageName, requestCode)
                    }
                }, { onError(it) })
        )
    }

    private fun launchApp(activity: Activity, url: String, packageName: String, requestCode: Int) {
        // setPackage limits the view intent to the chosen app instead of letting the system pick a
        // handler.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: android.content.ActivityNotFoundException) {
            onError(ErrorResult("FE007", "Upi App not available"))
        }
    }

    /** The app's "Status" (from its response text) goes to the server, which decides the outcome. */
    override fun handleActivityResult(base64Request: String, resultCode: Int, data: Intent?) {
        // The "response" extra wins over "Status". With no data both are null, and resultCode is
        // never read.
        val response = data?.getStringExtra("response") ?: data?.getStringExtra("Status")
        // For example, "txnId=1&Status=SUCCESS&ref=9" splits into pairs, and the first key equal
        // to "status" in any case gives "SUCCESS". A bare "SUCCESS" with no "=" is used as it is,
        // while text with pairs but no Status key gives null.
        val status = response?.split("&")
            ?.map { it.split("=", limit = 2) }
            ?.firstOrNull { it.size == 2 && it[0].equals("Status", ignoreCase = true) }
            ?.get(1) ?: response?.takeIf { !it.contains("=") }
        // Verification runs even with a null status; only the server's answer settles the outcome.
        verifyTransaction(base64Request, status)
    }
}
