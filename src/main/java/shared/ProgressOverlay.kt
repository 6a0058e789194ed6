/*
 * Keeps at most one spinner dialog per overlay. showLoading builds and shows a new dialog only
 * when none is showing, and hideLoading dismisses it and drops the reference, so repeated calls
 * never stack dialogs.
 */
package shared

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * A non-cancellable dialog with a spinner, shown over a screen while a request runs.
 */
class ProgressOverlay(private val context: Context?) {

    private var dialog: Dialog? = null

    fun showLoading() {
        // A null context turns showing into a no-op.
        val ctx = context ?: return
        if (dialog?.isShowing == true) return
        dialog = Dialog(ctx).apply {
            setCancelable(false)
            setContentView(ProgressBar(ctx))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun hideLoading() {
        dialog?.dismiss()
        dialog = null
    }
}
