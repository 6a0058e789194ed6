// Stand-in for the GIF picker SDK's grid callback (not served): what the GIF grid reports to the app.
package com.giphy.sdk.ui.views

import com.giphy.sdk.core.models.Media

interface GPHGridCallback {
    /** The grid shows resultCount items after a load or search. */
    fun contentDidUpdate(resultCount: Int)

    /** The user picked media. */
    fun didSelectMedia(media: Media)
}
