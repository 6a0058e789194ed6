package com.alneren.video.models

/**
 * Delivery format of a source.
 */
enum class VideoType {
    HLS,
    DASH,
    MP4,
    UNKNOWN;

    companion object {
        /**
         * The named delivery type wins; UNKNOWN (or an unknown name) is worked out from the URL's
         * extension: .m3u8 is HLS, .mpd is DASH, .mp4 is MP4.
         */
        @JvmStatic
        fun getVideoType(deliveryType: String?, url: String?): VideoType {
            val named = values().firstOrNull { it.name.equals(deliveryType, ignoreCase = true) }
            if (named != null && named != UNKNOWN) return named
            val path = (url ?: "").substringBefore('?').lowercase()
            return when {
                path.endsWith(".m3u8") -> HLS
                path.endsWith(".mpd") -> DASH
                path.endsWith(".mp4") -> MP4
                else -> UNKNOWN
            }
        }
    }
}
