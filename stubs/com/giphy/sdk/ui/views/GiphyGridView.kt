// Stand-in for the GIF picker SDK's grid view (not served): a plain frame that holds the callback the
// app gives it; no GIF service is contacted and no media is listed here.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class GiphyGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Who hears content updates and picked media. */
    var callback: GPHGridCallback? = null
}
