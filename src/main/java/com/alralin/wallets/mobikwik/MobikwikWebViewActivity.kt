/*
 * Shows a payment page in a WebView and returns its outcome through a JavaScript bridge. onCreate
 * registers JSInterface and loads the "url" extra, and onPaymentComplete parses the page's JSON
 * into a PaymentResult or finishes with an unknown error. The chrome client calls showProgress
 * below 100 percent and hideProgress at 100. Both are overridden to add or dismiss a
 * PaymentProcessingDialogFragment found by the "PPDF" tag, and every link loads inside the
 * WebView.
 */
package com.alralin.wallets.mobikwik

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

class MobikwikWebViewActivity : BaseWebViewActivity() {

    override fun getActivityTitle(): String =
        getString(R.string.dpay_payment)

    private val chargeUrl: String by lazy {
        intent.extras?.getString("url") ?: ""
    }

    override fun createWebViewClient(): WebViewClient {
        return MobikwikWebClient()
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return MobikwikChromeClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.addJavascriptInterface(MobikwikJsInterface(), "JSInterface")
        webView.loadUrl(chargeUrl)
    }

    override fun showProgress() {
        try {
            // Progress callbacks repeat, so the tag lookup keeps a second dialog from being added;
            // the finishing and destroyed checks skip adding to an activity on its way out.
            if (findProcessingDialog() == null && !isFinishing && !isDestroyed) {
                // commitAllowingStateLoss avoids the exception a plain commit throws once state
                // has been saved, at the cost of the add not being restored.
                supportFragmentManager.beginTransaction()
                    .add(PaymentProcessingDialogFragment(), "PPDF")
                    .commitAllowingStateLoss();
            }
        } catch (e: Exception) {
            // Failures are only logged, so dialog trouble never ends the payment screen.
            e.printStackTrace()
        }
    }

    override fun hideProgress() {
        try {
            if (!supportFragmentManager.isDestroyed && !isFinishing && !isDestroyed) {
                // The add in showProgress runs asynchronously; flushing pending transactions first
                // makes a just-added dialog findable by tag, otherwise it could stay on screen
                // after progress reaches 100.
                supportFragmentManager.executePendingTransactions()
                // The "PPDF" tag is only given to PaymentProcessingDialogFragment here, so the
                // cast matches what showProgress added.
                findProcessingDialog()?.let {
                    (it as PaymentProcessingDialogFragment).dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun findProcessingDialog(): Fragment? {
        // Must use the same tag as showProgress.
        return supportFragmentManager.findFragmentByTag("PPDF")
    }

    override fun onBackPressed() {
        createCancelDialog().show()
    }

    override fun shouldRequestFocus(): Boolean {
        return false
    }

    inner class MobikwikWebClient : WebViewClient() {

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Any certificate error stops the load.
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // False lets the WebView load every URL itself.
            return false
        }

    }

    inner class MobikwikChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }

    }

    private inner class MobikwikJsInterface {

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

    companion object {
        fun newIntent(context: Context, chargeUrl: String): Intent {
            val intent = Intent(context, MobikwikWebViewActivity::class.java)
            intent.putExtra("url", chargeUrl)
            return intent
        }
    }

}
