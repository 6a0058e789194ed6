// Stand-in for the GIF picker SDK's content query (not served): describes what a grid shows (a
// search of one media type, the emoji set or the user's recents) and the rating limit; no GIF
// service is contacted, the grid stand-in shows what it is given.
package com.giphy.sdk.ui.pagination

import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType

class GPHContent private constructor(
    val kind: Kind,
    val searchQuery: String,
    val mediaType: MediaType,
) {
    enum class Kind { SEARCH, EMOJI, RECENTS }

    var rating: RatingType = RatingType.pg13
        private set

    fun setRating(ratingType: RatingType) {
        rating = ratingType
    }

    companion object {
        @JvmStatic
        fun search(query: String, mediaType: MediaType): GPHContent = GPHContent(Kind.SEARCH, query, mediaType)

        @JvmStatic
        fun emoji(): GPHContent = GPHContent(Kind.EMOJI, "", MediaType.emoji)

        @JvmStatic
        fun recents(): GPHContent = GPHContent(Kind.RECENTS, "", MediaType.gif)
    }
}
