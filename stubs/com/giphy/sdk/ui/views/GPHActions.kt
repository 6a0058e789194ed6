// Stand-in for the GIF picker SDK's media actions enum (not served).
package com.giphy.sdk.ui.views

/** Actions a long press on a media item can offer. */
enum class GPHActions {
    OpenGiphy, CopyLink, SearchMore, RemoveFromRecents
}
