/*
 * Exposes methods to JavaScript running in a WebView. Share links go to ShareHandler. fireEvent
 * parses a JSON event with Gson and acts on its action: it routes a deep link, finishes the
 * activity, or hands anything else to WebViewerActivity. The activity is held through a weak
 * reference, so once it is gone, close and deep-link results do nothing.
 */
package o

import android.app.Activity
import android.webkit.JavascriptInterface
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.WebViewerActivity
import com.google.gson.Gson
import java.lang.ref.WeakReference
import io.reactivex.android.schedulers.AndroidSchedulers

class WebViewBridge(activity: Activity) {
    private val deepLinkAction = "openDeepLink"
    private val closeAction = "closeWebView"
    val activityRef = WeakReference(activity)
    @JavascriptInterface
    fun onShareClick(link: String) {
        ShareHandler().share(link)
    }

    @JavascriptInterface
    fun fireEvent(data: String) {
        // Bad JSON or a failure while handling is printed and reported instead of being thrown
        // back into the JavaScript call.
        try {
            val eventData = Gson().fromJson(data, EventPayload::class.java)
            handleEvent(eventData)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.report(e)
        }
    }

    private fun handleEvent(eventData: EventPayload?) {
        // A null payload, as Gson returns for empty input, is ignored.
        eventData?.let {
            when (eventData.action()) {
                deepLinkAction -> {
                    openDeepLink(eventData.url())
                }
                closeAction -> {
                    activityRef.get()?.finish()
                }
                else -> {
                   WebViewerActivity.handleUnknownEvent()
                }
            }
        }
    }

    private fun openDeepLink(deeplinkUrl: String) {
        // Route results are observed on the Android main thread because WebView calls bridge
        // methods on a background thread. A result is applied only if the activity still exists
        // and is a BaseActivity.
        DeepLinkRouter().route(deeplinkUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (activityRef.get() is BaseActivity) {
                    (activityRef.get() as BaseActivity).performFlowOperation(it)
                }

            }
    }
}
