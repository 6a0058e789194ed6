/*
 * Shows a payment page in a WebView and turns its outcome into an activity result. newIntent
 * stores the charge URL as the "url" extra, and onCreate registers a JavaScript bridge and loads
 * that URL. The page reports back through onPaymentComplete, which parses its JSON into a
 * PaymentResult or finishes with an unknown error. Links with the UPI pay prefix go to another
 * app, and page progress drives the progress indicator.
 */
package com.alralin.wallets.alralin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

class AlraLinWebViewActivity : BaseWebViewActivity() {

    override fun getActivityTitle(): String =
        getString(R.string.dpay_payment)

    /**
     * Read lazily on first use, in onCreate; a missing bundle or extra gives an empty string.
     */
    private val chargeUrl: String by lazy {
        intent.extras?.getString("url") ?: ""
    }

    override fun createWebViewClient(): WebViewClient {
        return AlraLinWebClient()
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return AlraLinChromeClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added before loadUrl so page scripts can reach the bridge as JSInterface from the first
        // load.
        webView.addJavascriptInterface(AlraLinJsInterface(), "JSInterface")
        webView.loadUrl(chargeUrl)
    }

    /**
     * Back never closes the screen directly; it only shows the cancel dialog.
     */
    override fun onBackPressed() {
        createCancelDialog().show()
    }

    override fun shouldRequestFocus(): Boolean {
        return false
    }

    private inner class AlraLinJsInterface {

        /**
         * Called by page script on a WebView-owned thread, not the main thread. A null payload, or
         * JSON Gson cannot parse, ends in ErrorResult.unknown().
         */
        @JavascriptInterface
        fun onPaymentComplete(payload: String?) {
            try {
                if (payload != null) {
                    val result = Gson().fromJson(payload, PaymentResult::class.java)
                    finishWithCompleteResult(result)
                } else {
                    finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (e: Exception) {
                finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }

    inner class AlraLinWebClient : WebViewClient() {

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The load stops on any certificate error.
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // UPI payment links are handed off to an external app
            return if (url.startsWith("upi://pay?")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                true
            } else false
        }

    }

    inner class AlraLinChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Fires several times per load, so any value below 100 shows the indicator again.
            if (newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }

    }

    companion object {
        /**
         * The "url" key must match the one chargeUrl reads.
         */
        fun newIntent(context: Context, chargeUrl: String): Intent {
            val intent = Intent(context, AlraLinWebViewActivity::class.java)
            intent.putExtra("url", chargeUrl)
            return intent
        }
    }

}
