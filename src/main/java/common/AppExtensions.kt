package common

import android.app.Activity
import android.graphics.Rect

/** Screen helpers the chat window asks about the soft keyboard. */
object AppExtensions {

    /**
     * Whether the soft keyboard is up: the window's visible frame is shorter than its root view by
     * more than a quarter of the root's height (the part the keyboard covers).
     */
    @JvmStatic
    fun isKeyboardVisible(activity: Activity?): Boolean {
        val root = activity?.window?.decorView?.rootView ?: return false
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.height
        return height > 0 && height - visible.bottom > height / 4
    }
}
