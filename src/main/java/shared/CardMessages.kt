package shared

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a short message at the bottom of the screen holding [view]; the title, when given, goes
 * before the message.
 */
fun showMessage(view: View, title: String, message: String, isSuccess: Boolean) {
    val text = if (title.isEmpty()) message else "$title\n$message"
    Snackbar.make(view, text, if (isSuccess) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG).show()
}
