package com.app.dream11.ui.lottieview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The app's Lottie view, inflated from layouts (pager_animation_layout) and held by the banner pager binding.
 */
open class Dream11LottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr)
