// Stand-in for the GIF picker SDK's content type enum (not served); only the constants this app uses.
package com.giphy.sdk.ui

/** Kind of media shown in the GIF picker tabs. */
enum class GPHContentType {
    gif, sticker, text, emoji, recents, clips
}
