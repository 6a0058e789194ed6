/*
 * Treats layout params as a square size and interpolates an integer between a pair's two ends.
 * Width is read as the size, and each public method delegates to a private helper.
 */
package o
import kotlin.Pair

import android.view.ViewGroup

object SizeInterpolator {
    @JvmStatic
    fun getSize(params: ViewGroup.LayoutParams) = readWidth(params)

    @JvmStatic
    fun setSize(params: ViewGroup.LayoutParams, size: Int) = writeSize(params, size)

    @JvmStatic
    fun interpolate(pair: Pair<Int, Int>, f: Float) = interpolatePair(pair, f)

    private fun readWidth(params: ViewGroup.LayoutParams) = params.width

    private fun writeSize(params: ViewGroup.LayoutParams, width: Int) {
        // Height gets the same value, so the view stays square.
        params.width = width
        params.height = width
    }

    private fun interpolatePair(pair: Pair<Int, Int>, f: Float) = lerp(pair.first, pair.second, f)

    /**
     * The product is truncated toward zero: from 10 to 20 at 0.25 gives 10 + 2 = 12.
     */
    private fun lerp(s: Int, e: Int, f: Float) = s + ((e - s) * f).toInt()
}
