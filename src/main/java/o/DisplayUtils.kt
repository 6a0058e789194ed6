package o

import android.content.Context
import common.AppUtils

/** Screen size helpers for views that size themselves to the display. */
object DisplayUtils {
    /** Width of the display in pixels (AppUtils' screen width). */
    @JvmStatic
    fun getWidth(context: Context): Int = AppUtils.getScreenWidth(context).toInt()
}
