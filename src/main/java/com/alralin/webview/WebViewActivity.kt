/*
 * Shows any URL in a WebView under a title the caller gives, both read from the extras newIntent
 * writes. It has no JavaScript bridge or chrome client, and the progress indicator follows page
 * start and finish events instead of progress percentages.
 */
package com.alralin.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewActivity : BaseWebViewActivity() {

    /**
     * A missing extra gives an empty title.
     */
    private val mWebViewTitle: String by lazy {
        intent.extras?.getString("title") ?: ""
    }

    private val webViewUrl: String by lazy {
        intent.extras?.getString("url") ?: ""
    }

    override fun getActivityTitle(): String =
        mWebViewTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.loadUrl(webViewUrl)
    }

    override fun createWebViewClient(): WebViewClient {
        return PageClient()
    }

    override fun createWebChromeClient(): WebChromeClient? {
        // With no chrome client, progress comes only from PageClient's page events.
        return null
    }

    override fun shouldRequestFocus(): Boolean {
        return true
    }

    private inner class PageClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each navigation starts a page, so the indicator shows again for every link followed.
            showProgress()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideProgress()
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // False keeps every link inside this WebView.
            return false
        }

    }

    companion object {
        fun newIntent(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            return intent
        }
    }

}
