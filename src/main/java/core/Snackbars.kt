package core

import android.view.View
import o.SnackBarHelper

/** Snackbars of the payment screens: a title line (may be empty) over the message. */
object Snackbars {
    fun show(view: View?, title: String, message: String, isPersistent: Boolean) {
        SnackBarHelper.showSnackBar(view?.context, view, title, message, isPersistent)
    }
}
