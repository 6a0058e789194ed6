package o

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

/**
 * Secure display mode of the screen a payment input sits on: while enabled, the window is kept
 * out of screenshots and the recent-apps preview (FLAG_SECURE), as the payment activities do.
 */
class DisplayModeController(private val context: Context?) {

    var isEnabled: Boolean = false
        set(value) {
            field = value
            val window = findActivity(context)?.window ?: return
            if (value) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
