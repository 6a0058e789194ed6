// Stand-in for the GIF picker SDK's content rating enum (not served); the ratings a query may be limited to.
package com.giphy.sdk.core.models.enums

/** Audience rating a GIF search is restricted to. */
enum class RatingType {
    y, g, pg, pg13, r, unrated, nsfw
}
