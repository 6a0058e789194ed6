/*
 * Runs a UPI payment through an external payments app: it checks whether that app is installed,
 * asks the backend to create an order, launches the app with the order's request JSON, and then
 * sends the app's result to the backend for verification. Every outcome reaches the caller as a
 * Response event on mResponseListener, starting with Loading. startPayment must run before
 * onActivityResult, because it stores the activity and, once the order call succeeds, the
 * transactionRef that verification reads. Network calls run on the io scheduler, deliver on the
 * main thread, and are all held in one CompositeDisposable.
 */
package o

import io.reactivex.disposables.CompositeDisposable
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentInstrument
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet
import java.util.ArrayList
import com.apollographql.apollo.api.Input
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import core.PaymentEventTracker

/**
 * Both availability results and payment results are delivered to the listener as T.
 */
class UpiPaymentHandler<T>(private val mResponseListener: ResponseListener<T>) : PaymentProvider {
    /**
     * Created on first use, so no API client exists until an order or verification call is made.
     */
    private val paymentContext by lazy {
        PaymentApi.create()
    }
    private val paymentView by lazy {
        CompositeDisposable()
    }

    /**
     * Set in startVerification and passed to the payments client in launchUpi. It is null until a
     * payment begins.
     */
    private var activity: Activity? = null
    /**
     * Filled from the created order's transactionRefNumber and sent with the verification call. If
     * verification runs before an order succeeds, an empty string is sent instead.
     */
    private var transactionRef: String? = null
    /**
     * Only activities from this package count as the target app in isUpiAppInstalled.
     */
    private val upiPackage: String = "com.google.android.apps.nbu.paisa.user"


    override fun release() {
        // clear disposes every pending order or verification subscription, so their callbacks stop
        // reaching the listener, but the container stays usable for another payment.
        this.paymentView.clear()
    }

    /**
     * Emits Loading, then a Complete carrying availability. No network call is made here.
     */
    fun startUpi(context: Context, base64Request: String, checksum: String) {
        mResponseListener.onEvent(Response.Loading)
        reportAvailability(base64Request, isUpiAppInstalled(context))
    }

    private fun isUpiAppInstalled(context: Context): Boolean {
        // Check whether Google Pay is among the apps that handle upi:// links.
        val uri = Uri.parse("upi://pay")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val upiActivitiesList =
                context.packageManager.queryIntentActivities(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                )
        // Returns true on the first resolved activity from upiPackage. An empty list, or one
        // holding only other UPI apps, gives false.
        for (info in upiActivitiesList) {
            if (info.activityInfo.packageName == upiPackage) {
                return true
            }
        }
        return false
    }

    private fun reportAvailability(base64Request: String, isAvailable: Boolean) {
        // An installed app gives UpiAvailability(GPAY, true, SUCCESS). Otherwise it gives (GPAY,
        // false, UPI_NOT_REGISTERED).
        val code = if (isAvailable) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
        mResponseListener.onEvent(Response.Complete(UpiAvailability(UPI.GPAY, isAvailable, code) as T))
        PaymentEventTracker.gPayShouldShow(base64Request, isAvailable)
    }

    override fun startPayment(
            activity: Activity,
            base64Request: String,
            checksum: String,
            requestCode: Int,
            allowedCardNetworks: ArrayList<String>?
    ) {
        mResponseListener.onEvent(Response.Loading)
        startVerification(activity, base64Request, checksum, requestCode)
    }

    private fun startVerification(activity: Activity, base64Request: String, checksum: String, requestCode: Int) {
        this.activity = activity
        // The same request is decoded again in verifyTransaction, so onActivityResult must get the
        // same base64Request.
        val model = base64Request.asAuthModel()

        val merchantKey = model.merchantKey
        val accountKey = model.accountKey
        val customer =
                Customer(
                        model.customer.id,
                        Input.fromNullable(model.customer.phone),
                        Input.fromNullable(model.customer.email),
                        Input.fromNullable(model.customer.meta)
                )
        // Missing redirect URLs or a missing order number are sent as empty strings rather than
        // null.
        val successURL = model.postPaymentUrl?.success ?: ""
        val failureURL = model.postPaymentUrl?.failure ?: ""
        val orderNumber = model.orderNumber ?: ""
        val amount = model.amount
        // doOnSubscribe logs the start of initialisation. On failure, doOnError logs a failed
        // init, then onError forwards the throwable as Response.Error. On success, launchUpi runs
        // on the main thread.
        val upiOption = paymentContext.upiMutation(
            accountKey,
            merchantKey,
            customer,
            successURL,
            failureURL,
            orderNumber,
            amount,
            checksum,
            base64Request,
            PaymentInstrument.GPAY
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    PaymentEventTracker.gPayPaymentInit(base64Request)
                }
                .doOnError {
                    PaymentEventTracker.gpayPaymentInitStatus(base64Request, false, null)
                }
                .subscribe({ data: UPIMutation.Data ->
                    launchUpi(data, base64Request, requestCode)
                }, this::onError)
        // Kept so release can cancel the order call.
        this.paymentView.add(upiOption)
    }

    private fun launchUpi(upiOrder: UPIMutation.Data, base64Request: String, requestCode: Int) {
        // Stored before launching so the later verification call refers to this order.
        this.transactionRef = upiOrder.createUPIOrder.transactionRefNumber
        PaymentEventTracker.gpayPaymentInitStatus(base64Request, true, this.transactionRef ?: "")
        PaymentEventTracker.gPayPaymentStart(base64Request)
        // The app's answer returns to the activity's onActivityResult under requestCode. It
        // reaches this handler only when passed to its onActivityResult.
        Wallet.getPaymentsClient().loadPaymentData(
            activity,
            upiOrder.createUPIOrder.requestJsonString ?: "",
            requestCode
        )
    }

    /**
     * Shared error path for both the order call and the verification call.
     */
    private fun onError(throwable: Throwable) {
        mResponseListener.onEvent(Response.Error(throwable))
    }

    override fun onActivityResult(base64Request: String, resultCode: Int, data: Intent?) {
        val paymentResponse =
                ActivityResultParser.parse(resultCode, data)

        // Both keys are read before resultCode is checked, so the parsed object must contain
        // responseData and resultCodeString.
        val jsonResponse = paymentResponse.getJSONObject("responseData").toString()
        val resultStatus = paymentResponse.getString("resultCodeString")
        PaymentEventTracker.gPayPaymentEnd(base64Request, jsonResponse, resultStatus)
        // OK and CANCELED are verified unchanged. Any other code apart from RESULT_FIRST_USER is
        // logged but never verified, so the listener gets nothing after Loading.
        when (resultCode) {
            Activity.RESULT_OK -> verifyTransaction(base64Request, paymentResponse.toString())
            Activity.RESULT_CANCELED -> verifyTransaction(base64Request, paymentResponse.toString())
            Activity.RESULT_FIRST_USER -> {
                // Failed payment: attach the reported error code and its description
                val statusCode = data?.getIntExtra("errorCode", 8)
                // With no data intent, statusCode is null. With data but no errorCode extra, it is
                // 8, and statusMessage(8) gives "Internal Error in Google Pay".
                paymentResponse.put("statusCode", statusCode)
                paymentResponse.put("statusCodeString", statusMessage(statusCode))
                verifyTransaction(base64Request, paymentResponse.toString())
            }
        }
    }

    private fun verifyTransaction(base64Request: String, jsonBody: String) {
        val model = base64Request.asAuthModel()
        val accountKey = model.accountKey
        val merchantKey = model.merchantKey
        // An empty transaction reference is sent if no order was created by this handler.
        val verify = paymentContext.verifyAndUpdateTxn(
            accountKey,
            merchantKey,
            this.transactionRef ?: "",
            jsonBody
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    PaymentEventTracker.gPayPaymentStatus(base64Request, false)
                }
                .subscribe({ data: VerifyAndUpdateTxnMutation.Data ->
                    handleVerified(base64Request, data)
                }, this::onError)
        this.paymentView.add(verify)
    }

    /**
     * A response without a paymentResult is still tracked as a successful status call, yet the
     * listener receives an unknown ErrorResult.
     */
    private fun handleVerified(base64Request: String, verifyUPITransaction: VerifyAndUpdateTxnMutation.Data) {
        PaymentEventTracker.gPayPaymentStatus(base64Request, true)
        val result = verifyUPITransaction.verifyAndUpdateTxn.paymentResult
        if (result != null) {
            mResponseListener.onEvent(Response.Complete(result.toPaymentResult() as T))
        } else {
            mResponseListener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    /**
     * Maps two known codes to messages, for example 409 to "Buyer Account Error". Any other value,
     * including null, falls through to the generic message.
     */
    private fun statusMessage(statusCodes: Int?): String {
        return when (statusCodes) {
            405 -> {
                "Merchant Account Error"
            }
            409 -> {
                "Buyer Account Error"
            }
            else -> "Internal Error in Google Pay"
        }
    }
}
