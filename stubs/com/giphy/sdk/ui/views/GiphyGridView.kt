// Stand-in for the GIF picker SDK's grid view (not served): a grid of spanCount columns showing one GIF view
// per media the content yields (from the stand-in GIF service or the recents), each drawn with the loading
// placeholder as the SDK shows a cell while its GIF loads; a tapped cell is reported as picked.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent

open class GiphyGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GridLayout(context, attrs, defStyleAttr) {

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

    /** What the grid shows. */
    var content: GPHContent? = null
        private set

    /** Shows the media [content] yields, one cell each, and reports how many. */
    fun setContent(content: GPHContent?) {
        this.content = content
        val items = when (content?.kind) {
            null -> emptyList()
            GPHContent.Kind.RECENTS -> com.giphy.sdk.ui.Giphy.recents.getMedia()
            else -> com.giphy.sdk.core.StandInGifService.search(content.searchQuery, content.mediaType)
        }
        removeAllViews()
        columnCount = spanCount
        val cellHeight = (120 * resources.displayMetrics.density).toInt()
        items.forEachIndexed { index, media ->
            addView(GifView(context).apply {
                setMedia(media)
                scaleType = android.widget.ImageView.ScaleType.FIT_XY
                setImageDrawable(giphyLoadingProvider?.getLoadingDrawable(index))
                setOnClickListener { callback?.didSelectMedia(media) }
            }, LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f)).apply {
                width = 0
                height = cellHeight
                setMargins(4, 4, 4, 4)
            })
        }
        callback?.contentDidUpdate(items.size)
    }
}
