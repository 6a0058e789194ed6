package o

import android.content.res.ColorStateList
import android.graphics.PorterDuff

/** A button's tint as ButtonTintBase reads and applies it: the colour list and the blend mode. */
data class TintSpec(val tintList: ColorStateList?, val tintMode: PorterDuff.Mode?)
