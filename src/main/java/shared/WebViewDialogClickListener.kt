/*
 * Sends a click on any dialog button, whatever its which value, to BaseWebViewActivity.onNoClicked
 * with the stored activity.
 */
package shared

import android.content.DialogInterface
import com.alralin.webview.BaseWebViewActivity

class WebViewDialogClickListener(
    @JvmField val activity: BaseWebViewActivity
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        BaseWebViewActivity.onNoClicked(activity, dialog)
    }

}
