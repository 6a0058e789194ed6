/*
 * Hosts one UPI payment: it reads the launch extras, starts the handler for the requested UPI type
 * and turns that handler's outcome into this activity's result. onCreate inflates the layout and
 * then calls startUpiFlow. That method starts the Google Pay, PhonePe or generic UPI intent
 * handler, or else finishes at once. The chosen handler is kept in paymentProvider so that
 * onActivityResult can forward the returning intent to it and onDestroy can release it. Handlers
 * report through paymentListener, which toggles the progress bar and finishes with a complete or
 * error result.
 */
package com.alralin.upi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import shared.GpayPaymentHandler
import shared.PhonePePaymentHandler
import o.ActivityUpiBinding
import shared.UpiIntentPaymentHandler
import shared.UpiPaymentHandler
import java.util.ArrayList

internal class UpiActivity : Activity() {

    /**
     * Extras are read lazily on first use, from onCreate onward, when the launching intent is
     * present; missing values fall back to the defaults shown, such as UPI_INTENT for the type.
     */
    private val upiTypeLazy = lazy {
        intent.getSerializableExtra("upi_type") as? UPI ?: UPI.UPI_INTENT
    }
    private val base64RequestLazy = lazy {
        intent.extras?.getString("base64_request") ?: ""
    }
    private val checksumLazy = lazy {
        intent.extras?.getString("checksum") ?: ""
    }
    private val offerTagsLazy = lazy {
        intent.extras?.getStringArrayList("offer_tags")
    }
    private val upiAppLazy = lazy {
        intent.extras?.getSerializable("upi_app_display_name") as? UpiApp
    }
    /**
     * These defaults matter only in the UPI_ERROR branch, when the error intent lacks these
     * extras.
     */
    private val errorCodeLazy = lazy {
        intent.extras?.getString("e_id") ?: "FE001"
    }
    private val errorMessageLazy = lazy {
        intent.extras?.getString("e_message") ?: "No network connection"
    }

    private fun getUpiType() = upiTypeLazy.value
    private fun getBase64Request() = base64RequestLazy.value
    private fun getChecksum() = checksumLazy.value
    private fun getOfferTags() = offerTagsLazy.value
    private fun getUpiApp() = upiAppLazy.value
    private fun getErrorCode() = errorCodeLazy.value
    private fun getErrorMessage() = errorMessageLazy.value

    /**
     * Request codes are handed to each handler; onActivityResult does not check them and forwards
     * every result to the current provider.
     */
    private val gpayCode = 10
    private val phonePeCode = 20
    private val upiIntentCode = 30

    private lateinit var binding: ActivityUpiBinding
    private var paymentProvider: UpiPaymentHandler? = null

    /**
     * Every handler shares this listener; both final branches hide the spinner before finishing
     * the activity.
     */
    private val paymentListener = object : ResponseListener<PaymentResult> {
        override fun onEvent(response: Response<PaymentResult>) {
            when (response) {
                Response.Loading -> showLoading()
                is Response.Complete -> {
                    hideLoading()
                    finishWithComplete(response.data as PaymentResult)
                }
                is Response.Error -> {
                    hideLoading()
                    finishWithError(response.throwable)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startUpiFlow()
    }

    private fun startUpiFlow() {
        when (getUpiType()) {
            UPI.UPI_INTENT -> {
                // Without an app extra there is nothing to launch, so the activity finishes
                // without setting a result.
                getUpiApp()?.let { upiApp ->
                    val upiIntentHandler = UpiIntentPaymentHandler(paymentListener)
                    upiIntentHandler.startUpiAppPayment(this, getBase64Request(), getChecksum(), upiApp, upiIntentCode)
                    paymentProvider = upiIntentHandler
                } ?: finish()
            }
            UPI.GPAY -> {
                val gpayHandler = GpayPaymentHandler(paymentListener)
                gpayHandler.startPayment(this, getBase64Request(), getChecksum(), gpayCode)
                paymentProvider = gpayHandler
            }
            UPI.PHONEPE -> {
                val phonePeHandler = PhonePePaymentHandler(paymentListener)
                phonePeHandler.startPhonePePayment(this, getBase64Request(), getChecksum(), phonePeCode, getOfferTags())
                paymentProvider = phonePeHandler
            }
            UPI.UPI_ERROR -> {
                // Error intents carry no request, so the activity only passes the stored code and
                // message back.
                finishWithErrorResult(ErrorResult(getErrorCode(), getErrorMessage()))
            }
            else -> {
                finish()
            }
        }
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is ignored; if no handler was started, as on the error or finish paths, the
        // result is dropped.
        paymentProvider?.handleActivityResult(getBase64Request(), resultCode, data)
    }

    fun finishWithComplete(data: PaymentResult) {
        finishWithCompleteResult(data)
    }

    fun finishWithError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    override fun onBackPressed() {
        // Back press reports a user-cancel error instead of the default finish, so the caller gets
        // an error result rather than none.
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Releases the handler's resources; this does nothing when no handler was started.
        paymentProvider?.release()
        super.onDestroy()
    }

    companion object {
        fun createIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upi: UPI,
            offerTags: List<String>?
        ) = Intent(context, UpiActivity::class.java).apply {
            putExtra("upi_type", upi)
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
            // Null tags add no extra, so getOfferTags returns null; the list is copied into an
            // ArrayList because putStringArrayListExtra requires one.
            offerTags?.let {
                putStringArrayListExtra("offer_tags", ArrayList(it))
            }
        }

        fun createUpiAppIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upiApp: UpiApp
        ) = Intent(context, UpiActivity::class.java).apply {
            putExtra("upi_type", UPI.UPI_INTENT)
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
            putExtra("upi_app_display_name", upiApp)
        }

        /**
         * Builds an intent that makes the activity finish at once with the given error, without
         * starting any payment app.
         */
        fun createErrorIntent(
            context: Context,
            errorCode: String,
            errorMessage: String
        ): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra("upi_type", UPI.UPI_ERROR)
                putExtra("e_id", errorCode)
                putExtra("e_message", errorMessage)
            }
        }
    }
}
