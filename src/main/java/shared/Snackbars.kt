package shared

import android.view.View
import o.SnackBarHelper

/** Shows a snackbar with a title line (may be empty) over the message. */
fun showSnackbar(view: View?, title: String, message: String, isPersistent: Boolean) {
    SnackBarHelper.showSnackBar(view?.context, view, title, message, isPersistent)
}
