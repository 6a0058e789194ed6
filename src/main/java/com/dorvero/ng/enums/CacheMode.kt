package com.dorvero.ng.enums

/** How much of an ad is cached before it is shown: the markup only, or the media too. */
enum class CacheMode {
    MARKUP_CACHING, FULL_CACHING
}
