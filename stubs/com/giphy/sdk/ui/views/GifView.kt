// Stand-in for the GIF picker SDK's GIF view (not served): an image view that holds its media and a
// playing flag, and tells subclasses when the media changes. No GIF is fetched or decoded here.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.giphy.sdk.core.models.Media

open class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var media: Media? = null
        private set

    var isPlaying: Boolean = false
        private set

    open fun setMedia(media: Media?) {
        this.media = media
        onMediaChanged()
    }

    /** Called after the media changed. */
    open fun onMediaChanged() {}

    fun play() {
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }
}
