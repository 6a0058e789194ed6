package common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells [listener] when the soft keyboard opens over [activity]: on each layout of the window it
 * compares the visible height with the window's, and a cut of more than a sixth of it counts as the
 * keyboard. [view] is the view whose tree is watched; [destroy] stops watching.
 */
class KeyboardUtil(private val activity: Activity, private val view: View, private val listener: Listener) {

    interface Listener {
        fun onKeyboardOpen()
    }

    private var isOpen = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = activity.window?.decorView ?: return@OnGlobalLayoutListener
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.rootView.height
        val open = height > 0 && height - visible.bottom > height / 6
        // Reported once per opening, not on every layout while it stays open.
        if (open && !isOpen) listener.onKeyboardOpen()
        isOpen = open
    }

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun destroy() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
