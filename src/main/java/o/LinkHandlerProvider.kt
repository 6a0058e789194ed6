package o

import android.content.Intent
import android.net.Uri
import com.app.dream11.dream11.DreamApplication

/** Supplies the app's link handler: it shows the link in whatever app the system picks for it. */
class LinkHandlerProvider {
    companion object {
        @JvmStatic
        fun factory(): () -> LinkHandler = { ViewIntentLinkHandler }
    }

    /** Starts an ACTION_VIEW for the link from the application context; nothing happens before the app is up. */
    private object ViewIntentLinkHandler : LinkHandler {
        override fun open(link: String) {
            val context = DreamApplication.getContextObject() ?: return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }
}
