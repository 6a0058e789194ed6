package common

import android.content.res.Resources

/**
 * Size conversions for views built in code.
 */
object Dimens {
    /** dp to whole pixels on this device's display. */
    @JvmStatic
    fun dp(value: Int): Int = Math.round(value * Resources.getSystem().displayMetrics.density)
}
