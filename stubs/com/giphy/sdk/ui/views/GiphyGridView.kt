// Stand-in for the GIF picker SDK's grid view (not served): a frame showing one GIF view per media the
// content yields (from the stand-in GIF service or the recents); a tapped cell is reported as picked.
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
        items.forEach { media ->
            addView(GifView(context).apply {
                setMedia(media)
                setOnClickListener { callback?.didSelectMedia(media) }
            })
        }
        callback?.contentDidUpdate(items.size)
    }
}
