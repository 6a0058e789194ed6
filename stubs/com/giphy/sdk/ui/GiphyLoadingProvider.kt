// Stand-in for the GIF picker SDK's loading placeholder provider (not served): the drawable a grid
// cell shows while its media loads.
package com.giphy.sdk.ui

import android.graphics.drawable.Drawable

interface GiphyLoadingProvider {
    fun getLoadingDrawable(position: Int): Drawable
}
