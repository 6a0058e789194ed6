/*
 * Runs a UPI collect payment inside a WebView. The launching intent carries a base64 request,
 * checksum and VPA, which are handed to UpiCollectOperations when the VPA is non-empty. That
 * operation reports progress through a listener, and a completed response with a URL loads that
 * page. The page then reports its outcome by calling onPaymentComplete on the object registered as
 * JSInterface, and the parsed result is tracked and returned to the caller. Errors from either
 * path end the activity with an error result.
 */
package com.alralin.upi

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

import core.PaymentEventTracker
import shared.UpiCollectOperations

class UpiWebViewActivity : BaseWebViewActivity() {
    /**
     * Each extra is read once on first use and becomes an empty string when the intent lacks it;
     * the keys must match those written in createIntent.
     */
    private val base64Request by lazy {
        intent.extras?.getString("base64_request").orEmpty()
    }
    private val checksum by lazy {
        intent.extras?.getString("checksum").orEmpty()
    }
    private val vpa by lazy {
        intent.extras?.getString("vpa").orEmpty()
    }
    private val upiCollectOperations by lazy {
        UpiCollectOperations(object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    is Response.Complete<*> -> {
                        hideProgress()
                        // A completed response with null or empty data only hides the progress
                        // indicator and leaves the WebView unchanged.
                        if (!TextUtils.isEmpty(response.data as CharSequence?)) {
                            getWebView().loadUrl(response.data as String)
                        }
                    }
                    is Response.Error -> {
                        hideProgress()
                        onError(response.throwable)
                    }
                    Response.Loading -> {
                        this@UpiWebViewActivity.showProgress()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any URL is loaded, so the collect page can already call
        // JSInterface.onPaymentComplete.
        getWebView().addJavascriptInterface(JsInterface(), "JSInterface")
        getInitSettings()
    }

    private fun getInitSettings() {
        // Without a VPA, no collect request is started and the activity just finishes.
        if (!TextUtils.isEmpty(vpa)) {
            startUpiCollect()
        } else {
            finish()
        }
    }

    private fun handlePaymentResult(result: PaymentResult) {
        // Status counts as success only when it converts to 1: a status of 1 sends "success" and
        // "true", while 0 or null sends "failed" and "false".
        PaymentEventTracker.upiPaymentStatus(
            base64Request,
            "UPI_COLLECT",
            if (result.status?.toInt() == 1) "success" else "failed",
            (result.status?.toInt() == 1).toString(),
        )
    }

    override fun shouldRequestFocus(): Boolean {
        return true
    }

    override fun createWebViewClient(): WebViewClient {
        return UpiWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return null
    }

    override fun getActivityTitle(): String {
        return "UPI"
    }

    private fun startUpiCollect() {
        upiCollectOperations.startCollect(base64Request, checksum, vpa)
    }

    /**
     * Used by the listener's Error branch to end the activity with that throwable.
     */
    fun onError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    override fun onBackPressed() {
        // Back press never closes the page directly; the cancel dialog handles it.
        createCancelDialog().show()
    }

    override fun onDestroy() {
        // Cancels the collect work before the base teardown runs; being lazy, this creates the
        // operations object if it was never started.
        upiCollectOperations.cancel()
        super.onDestroy()
    }

    class UpiWebViewClient: WebViewClient() {
        /**
         * Returning false lets the WebView load every navigation itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Pages with certificate errors are never loaded
            handler.cancel()
        }

    }

    inner class JsInterface {
        @JavascriptInterface
        fun onPaymentComplete(paymentResult: String?) {
            try {
                // A null result or JSON that Gson cannot parse ends with an unknown error; a
                // parsed result is tracked before the activity finishes with it.
                paymentResult?.let {
                    val result = Gson().fromJson(paymentResult, PaymentResult::class.java)
                    handlePaymentResult(result)
                    this@UpiWebViewActivity.finishWithCompleteResult(result)
                } ?: this@UpiWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            } catch (e: Exception) {
                this@UpiWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }

    companion object {
        /**
         * Builds the intent whose extras the lazy fields read back.
         */
        fun createIntent(context: Context, base64Request: String, checksum: String, vpa: String): Intent {
            return Intent(context, UpiWebViewActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("vpa", vpa)
            }
        }
    }

}
