/*
 * Wraps Toast.makeText and show so that Java callers can show a toast in one static call.
 */
package o

import android.content.Context
import android.widget.Toast

/** Short on-screen messages. */
object ToastUtils {

    @JvmStatic
    fun showToast(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
