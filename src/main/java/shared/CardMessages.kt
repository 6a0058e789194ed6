package shared

import android.view.View
import o.SnackBarHelper

/**
 * Shows a message at the bottom of the screen holding [view]; the title, when given, goes before
 * the message. A failure shows as a warning.
 */
fun showMessage(view: View, title: String, message: String, isSuccess: Boolean) {
    if (isSuccess) SnackBarHelper.showSnackBar(view.context, view, title, message, false)
    else SnackBarHelper.showWarning(view.context, view, title, message)
}
