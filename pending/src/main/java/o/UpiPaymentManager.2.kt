/*
 * Runs a PhonePe UPI payment as a chain of RxJava calls: it checks whether UPI can be used,
 * creates an order on the backend, launches the PhonePe transaction intent, and then verifies the
 * returned result with the backend. Each stage decodes the same base64 request into an auth model
 * for keys and customer data, and reports progress to the listener as Loading, Complete or Error.
 * The transaction id saved when the order is created is sent again during verification, so
 * startPayment must come before onActivityResult. All subscriptions go into one
 * CompositeDisposable, which dispose clears.
 */
package o

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.apollographql.apollo.api.Input
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.TransactionRequestBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class UpiPaymentManager<T>(internal val listener: ResponseListener<T>) : PaymentCallback {

    /**
     * Set in startUpiPayment and read later in launchPhonePe; if it is null, the launch is skipped
     * without any event.
     */
    private var activity: Activity? = null
    internal val upi = UPI.PHONEPE
    /**
     * Written by handleOrderResult; if no order has succeeded yet, verifyTransaction sends an
     * empty string.
     */
    private var transactionId: String? = null
    /**
     * Built on first use by the CustomTabsProvider initializer.
     */
    private val api: UpiApi by lazy(CustomTabsProvider)
    private val disposables = CompositeDisposable()

    override fun dispose() {
        // clear disposes the current subscriptions but leaves the container usable, so later calls
        // can still add to it.
        disposables.clear()
    }

    fun initPhonePe(context: Context, base64Request: String, checksum: String) {
        // If either string is empty, nothing happens: the SDK is not initialized and no event is
        // sent.
        if (!base64Request.isNullOrEmpty() && !checksum.isNullOrEmpty()) {
            // The SDK is initialized first because the fallback availability check queries PhonePe
            // directly.
            PhonePe.init(context)
            listener.onEvent(Response.Loading)
            checkUpiAvailability(base64Request, checksum)
        }
    }

    override fun startPayment(
        activity: Activity,
        base64Request: String,
        checksum: String,
        requestCode: Int,
        upiApps: ArrayList<String>?
    ) {
        listener.onEvent(Response.Loading)
        startUpiPayment(
            activity,
            base64Request,
            checksum,
            requestCode,
            upiApps
        )
    }

    override fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?) {
        val response = ActivityResultParser.parse(requestCode, data)

        val responseData = response.getJSONObject("responseData").toString()
        val resultString = response.getString("resultCodeString")
        // The raw response data and result code are logged before verification starts.
        PaymentTracker.logResponse(base64Request, responseData, resultString)

        // The whole parsed result JSON goes to the backend as the verification payload.
        verifyTransaction(base64Request, response.toString())
    }

    private fun verifyTransaction(base64Request: String, resultData: String) {
        val authModel = base64Request.asAuthModel()
        api.verifyTransaction(
            authModel.accountKey,
            authModel.merchantKey,
            transactionId.orEmpty(),
            resultData
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(ErrorLogHandler(base64Request))
            .subscribe({ response ->
                handleVerifyResult(base64Request, response)
            }, ErrorReference(this))
            .let(disposables::add)
    }

    internal fun handleVerifyResult(
        base64Request: String,
        response: VerifyAndUpdateTxnMutation.Data
    ) {
        // Verification is logged as successful as soon as the backend answers, even when no
        // paymentResult comes back.
        PaymentTracker.logVerify(base64Request, true)
        val paymentResult = response.verifyAndUpdateTxn.paymentResult
        if (paymentResult != null) {
            val result = paymentResult.toPaymentResult()
            listener.onEvent(Response.Complete(result))
        } else {
            listener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    private fun startUpiPayment(
        activity: Activity,
        base64Request: String,
        checksum: String,
        requestCode: Int,
        upiApps: ArrayList<String>?
    ) {
        // Saved because launchPhonePe runs later, on the main thread, after the order call
        // returns.
        this.activity = activity
        val authModel = base64Request.asAuthModel()

        // Missing success or failure URLs and a missing order number are sent as empty strings;
        // phone, email and meta are wrapped as optional Apollo inputs.
        api.createPhonePeOrder(
            authModel.accountKey,
            authModel.merchantKey,
            Customer(
                authModel.customer.id,
                Input.fromNullable(authModel.customer.phone),
                Input.fromNullable(authModel.customer.email),
                Input.fromNullable(authModel.customer.meta)
            ),
            authModel.postPaymentUrl?.success.orEmpty(),
            authModel.postPaymentUrl?.failure.orEmpty(),
            authModel.orderNumber.orEmpty(),
            authModel.amount,
            checksum,
            base64Request,
            upiApps
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ViewReadyHandler(base64Request))
            .doOnError(FailureNotifier(base64Request))
            .subscribe({ response ->
                handleOrderResult(base64Request, requestCode, response)
            }, OnErrorReference(this))
            .let(disposables::add)
    }

    internal fun handleOrderResult(
        base64Request: String,
        requestCode: Int,
        response: PhonePeOrderMutation.Data
    ) {
        // This must be saved before launching, because the later verification reads it.
        transactionId = response.createPhonePeOrder.transactionId
        PaymentTracker.logOrder(base64Request, true)

        val headersMap = response.createPhonePeOrder.headers
        val headers = mutableMapOf<String, String>()
        // The header map is rebuilt through a JSONObject so that each value can be turned into a
        // string.
        val headersJsonObject = JSONObject(headersMap)
        val keysItr: Iterator<String> = headersJsonObject.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            try {
                val value: Any = headersJsonObject.get(key)
                // Every value is converted with toString; for example, a numeric 5 becomes "5".
                headers[key] = value.toString()
            } catch (e: JSONException) {
                // A key whose lookup fails is skipped instead of stopping the launch.
                continue
            }
        }

        PaymentTracker.logOrderSuccess(base64Request)
        // launchPhonePe takes a HashMap, so the mutable map is copied into one.
        launchPhonePe(
            base64Body = response.createPhonePeOrder.base64Body,
            checksum = response.createPhonePeOrder.checksum,
            apiEndPoint = response.createPhonePeOrder.apiEndPoint,
            headers = HashMap(headers),
            requestCode = requestCode
        )
    }

    private fun launchPhonePe(
        base64Body: String,
        checksum: String,
        apiEndPoint: String,
        headers: HashMap<String, String>,
        requestCode: Int
    ) {
        val request = TransactionRequestBuilder()
            .setData(base64Body)
            .setChecksum(checksum)
            .setUrl(apiEndPoint)
            .setHeaders(headers)
            .build()

        try {
            // The result comes back to the activity under this requestCode; passing it on to
            // onActivityResult continues to verification.
            activity?.startActivityForResult(
                PhonePe.getTransactionIntent(request),
                requestCode
            )
        } catch (ex: ActivityNotFoundException) {
            ex.message
            // If no installed app can handle the PhonePe intent, the listener gets an unknown
            // error.
            postError(ErrorResult.unknown())
        }
    }

    internal fun postError(ex: Throwable) {
        // Any throwable is wrapped in Response.Error for the listener.
        listener.onEvent(Response.Error(ex))
    }

    private fun checkUpiAvailability(base64Request: String, checksum: String) {
        fetchAvailability(base64Request, checksum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The backend result is forwarded with upi fixed to PhonePe and then tracked.
                val isAvailable = UpiAvailability(
                    upi,
                    it.isAvailable,
                    it.code
                )
                listener.onEvent(Response.Complete(isAvailable))
                PaymentTracker.logAvailability(base64Request, it.isAvailable)
            }, {
                // Fall back to asking the PhonePe SDK directly
                checkUpiAccount(base64Request)
            }).let(disposables::add)
    }

    private fun fetchAvailability(
        base64Request: String,
        checksum: String
    ): Observable<UpiCheckResult> {
        // The phone registration result is flatMapped into the availability check, and the whole
        // chain runs on the io scheduler.
        return checkPhoneRegistration(base64Request, checksum)
            .flatMap(CheckAvailabilityFunction(base64Request))
            .subscribeOn(Schedulers.io())
    }

    private fun checkPhoneRegistration(
        base64Request: String,
        checksum: String
    ): Observable<ContactsResult> {
        val authModel = base64Request.asAuthModel()
        // The customer carries only the id and phone; a missing phone is sent as an empty string.
        return api.checkPhoneRegistration(
            authModel.merchantKey,
            authModel.accountKey,
            Customer(
                authModel.customer.id,
                Input.fromNullable(authModel.customer.phone.orEmpty())
            ),
            checksum,
            base64Request
        ).flatMap(ParseAvailabilityData)
    }

    /**
     * This is the fallback after the backend check fails. Success is handled by
     * AvailabilitySuccessHandler; on an error the listener still gets Complete with unavailable
     * and REQUEST_FAILED, not an Error.
     */
    internal fun checkUpiAccount(base64Request: String) {
        upiRegistrationStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AvailabilitySuccessHandler(base64Request, this),
                {
                    val result = UpiAvailability(
                        upi,
                        false,
                        AvailabilityCode.REQUEST_FAILED
                    )
                    listener.onEvent(Response.Complete(result))
                    it.printStackTrace()
                }).let(disposables::add)
    }

    private fun upiRegistrationStatus(): Observable<UpiCheckResult> {
        // Observable.create turns the SDK callback into a stream, and subscribeOn makes the SDK
        // call off the main thread.
        return Observable.create<UpiCheckResult> { emitter ->
            isUpiRegistered(emitter)
        }.subscribeOn(Schedulers.io())
    }

    private fun isUpiRegistered(emitter: ObservableEmitter<UpiCheckResult>) {
        try {
            // The callback emits one result and then completes.
            PhonePe.isUPIAccountRegistered(UpiRegistrationCallback(emitter))
        } catch (ex: Exception) {
            // SDK call failed: report the check as failed instead of erroring the stream
            emitter.onNext(
                UpiCheckResult(
                    isAvailable = false,
                    code = AvailabilityCode.REQUEST_FAILED
                )
            )
            // Completing after a single value matches the callback path, so each subscriber gets
            // exactly one result.
            emitter.onComplete()
        }
    }
}
