package o

import android.content.Context

/** Screen size helpers for views that size themselves to the display. */
object DisplayUtils {
    /** Width of the display in pixels. */
    @JvmStatic
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
