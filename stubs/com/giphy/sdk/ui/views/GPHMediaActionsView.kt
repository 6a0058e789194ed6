// Stand-in for the GIF picker SDK's media actions popup (not served): holds its actions and the
// media they apply to.
package com.giphy.sdk.ui.views

import android.content.Context
import com.giphy.sdk.core.models.Media

open class GPHMediaActionsView(val context: Context, val actions: Array<GPHActions>) {
    var media: Media? = null
        private set

    fun setMedia(media: Media?) {
        this.media = media
    }
}
