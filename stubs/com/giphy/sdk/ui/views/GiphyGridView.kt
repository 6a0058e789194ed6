// Stand-in for the GIF picker SDK's grid view (not served): a plain frame that holds the callback the
// app gives it; no GIF service is contacted and no media is listed here.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent

open class GiphyGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Who hears content updates and picked media. */
    var callback: GPHGridCallback? = null

    /** Who hears scrolls and cell taps of the grid. */
    var searchCallback: GPHSearchGridCallback? = null
        private set

    fun setSearchCallback(callback: GPHSearchGridCallback?) {
        searchCallback = callback
    }

    /** The placeholder drawn while a cell loads. */
    var giphyLoadingProvider: GiphyLoadingProvider? = null
        private set

    fun setGiphyLoadingProvider(provider: GiphyLoadingProvider?) {
        giphyLoadingProvider = provider
    }

    /** Columns of the grid. */
    var spanCount: Int = 2

    /** What the grid shows (kept; nothing is fetched here). */
    var content: GPHContent? = null
        private set

    fun setContent(content: GPHContent?) {
        this.content = content
    }
}
