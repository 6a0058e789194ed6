// Stand-in for the GIF picker SDK's media type enum (not served); only the constants this app uses.
package com.giphy.sdk.core.models.enums

/** Kind of a picked media item. */
enum class MediaType {
    gif, sticker, text, emoji, video
}
