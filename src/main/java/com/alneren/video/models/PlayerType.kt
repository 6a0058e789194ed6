package com.alneren.video.models

/**
 * Which player implementation plays a source.
 */
enum class PlayerType(val value: String) {
    ALNEREN("alneren"),
    EXOPLAYER("exoplayer");

    companion object {
        /** Case-insensitive on value or name; null or unknown values give ALNEREN. */
        @JvmStatic
        fun fromValue(value: String?): PlayerType = values().firstOrNull {
            it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true)
        } ?: ALNEREN
    }
}
