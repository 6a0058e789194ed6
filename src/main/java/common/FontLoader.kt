package common

import android.content.Context
import android.graphics.Typeface

/**
 * The design library's font loader: a font named by its asset path, shared through FontCache.
 */
object FontLoader {
    @JvmStatic
    fun getTypeface(context: Context, name: String): Typeface? = FontCache.getTypeface(context, name)
}
