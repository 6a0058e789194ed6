package o

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** An indefinite progress spinner in a dialog over [activity]; does nothing without an activity. */
class StandardIndefiniteProgressable(private val activity: Activity?) {
    private var dialog: Dialog? = null

    fun show() {
        val host = activity ?: return
        if (host.isFinishing || dialog?.isShowing == true) return
        dialog = Dialog(host).apply {
            setCancelable(false)
            setContentView(ProgressBar(host).apply { isIndeterminate = true })
            show()
        }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }

    val isShowing: Boolean
        get() = dialog?.isShowing == true
}
