package o

import android.content.Context
import android.webkit.WebView

/**
 * A WebView that ignores one failure during window focus changes.
 */
class SafeWebView(context: Context) : WebView(context) {

    // A NullPointerException raised while handling the focus change is ignored.
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        try {
            // Any other exception still propagates.
            super.onWindowFocusChanged(hasWindowFocus)
        } catch (ignore: NullPointerException) {
        }
    }
}
