// Stand-in for the GIF picker SDK's media model (not served): a picked GIF/sticker with its id, kind
// and the original rendition's size and URL; only the members this app reads.
package com.giphy.sdk.core.models

import com.giphy.sdk.core.models.enums.MediaType

class Media(
    val id: String,
    val type: MediaType? = MediaType.gif,
    val images: Images = Images(),
)

/** The renditions of one media item; the app reads only the original. */
class Images(val original: Image? = null)

/** One rendition: its pixel size and GIF URL. */
class Image(val width: Int = 0, val height: Int = 0, val gifUrl: String? = null)
