/*
 * Builds the end card's WebView ahead of time and attaches it later: set the listener, close delay
 * and trackers, call prepareEndCard, then showEndCard. The listener gets onError for empty HTML, a
 * failed build, or a missing view or container. After showing, onComplete fires when the close
 * button appears, and tapping that button tears everything down and reports onClose.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvero.ng.internal.VmaxCtaHandler
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.VmaxLogger

/**
 * Shows a companion's HTML as the end card after the video: loads it, shows it over the ad
 * container with a close button that appears after the close delay, fires its creative-view
 * trackers and reports its events.
 */
class VmaxEndCardRenderer(private val context: Context, private val htmlResource: String?) {

    /** Events of the end card. */
    interface VmaxEndcardListener {
        fun onReady()
        fun onRender()
        fun onClick()
        fun onSkip()
        fun onClose()
        fun onError()
        fun onComplete()
    }

    private var listener: VmaxEndcardListener? = null
    /**
     * Whole seconds; 0 shows the close button on the next pass of the main loop.
     */
    private var closeDelaySeconds = 0
    private var creativeViewUrls: List<String?> = emptyList()
    private var webView: WebView? = null
    private var layout: FrameLayout? = null
    /**
     * Bound to the main looper, so the delayed close step runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun setEndCardListener(listener: VmaxEndcardListener?) {
        this.listener = listener
    }

    fun setCloseDelay(seconds: Int) {
        closeDelaySeconds = seconds
    }

    fun setEndCardCreativeViewUrls(urls: List<String?>?) {
        creativeViewUrls = urls ?: emptyList()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun prepareEndCard() {
        // Checked before any WebView is made, so a later showEndCard also reports an error.
        if (htmlResource.isNullOrEmpty()) {
            listener?.onError()
            return
        }
        try {
            val view = WebView(context)
            view.settings.javaScriptEnabled = true
            view.webViewClient = object : WebViewClient() {
                override fun onPageFinished(v: WebView?, url: String?) {
                    // Arrives from the WebView asynchronously, after prepareEndCard has returned.
                    listener?.onReady()
                }

                override fun shouldOverrideUrlLoading(v: WebView?, request: WebResourceRequest?): Boolean {
                    // A request without a URL is left for the WebView to load itself.
                    val url = request?.url?.toString() ?: return false
                    // Every other navigation is kept out of the WebView and handed to the CTA
                    // handler; onClick is reported only when that handler reports it handled the
                    // URL.
                    if (VmaxCtaHandler.performClick(context, url)) listener?.onClick()
                    return true
                }
            }
            // The HTML is loaded from the string itself with no base URL, not fetched.
            view.loadDataWithBaseURL(null, htmlResource, "text/html", "UTF-8", null)
            // Stored as soon as loading starts, so showEndCard can attach the view even before
            // onReady.
            webView = view
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("End card could not be prepared: ${e.message}")
            listener?.onError()
        }
    }

    fun showEndCard(container: ViewGroup?) {
        val view = webView
        // Also taken when prepareEndCard failed or was never called, or after remove.
        if (container == null || view == null) {
            listener?.onError()
            return
        }
        val frame = FrameLayout(context)
        frame.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val close = TextView(context)
        close.text = "\u2715"
        // Hidden until the close delay ends, so the card can't be dismissed early.
        close.visibility = android.view.View.GONE
        close.setOnClickListener {
            remove()
            listener?.onClose()
        }
        frame.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        container.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout = frame
        // Creative-view trackers fire when the card is attached, before onRender.
        creativeViewUrls.forEach { NetworkUtil.hitUrl(it) }
        listener?.onRender()
        // Example: a close delay of 5 gives 5000 ms before the button shows and onComplete fires.
        handler.postDelayed({
            close.visibility = android.view.View.VISIBLE
            listener?.onComplete()
        }, closeDelaySeconds * 1000L)
    }

    private fun remove() {
        // Clears any posted step, detaches the frame from whatever holds it, then destroys the
        // view, so a later showEndCard reports onError.
        handler.removeCallbacksAndMessages(null)
        (layout?.parent as? ViewGroup)?.removeView(layout)
        webView?.destroy()
        webView = null
        layout = null
    }
}
