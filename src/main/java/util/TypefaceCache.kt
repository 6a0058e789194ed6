/*
 * Loads each asset font once per name, then returns the cached Typeface; checking and creating
 * share one lock, so concurrent first calls create it once.
 */
package util

import android.content.Context
import android.graphics.Typeface
import java.util.Hashtable

object TypefaceCache {
    private val cache = Hashtable<String, Typeface>()

    @JvmStatic
    fun getTypeface(c: Context, name: String): Typeface? {
        synchronized(cache) {
            if (!cache.containsKey(name)) {
                val t = Typeface.createFromAsset(c.assets, name)
                cache[name] = t
            }
        }
        return cache[name]
    }
}
