package com.app.dream11.offer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The promotion banner view of a screen (e.g. the chat tab); it tells its [Instrument] how a
 * promotions fetch ended.
 */
class MyPromotionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Instrument {
        fun onPromotionFetchComplete(success: Boolean, isEmpty: Boolean)
    }
}
