/*
 * Holds one audio track's index, language, bitrate, title and type.
 */
package com.alneren.video.models

data class AudioTrackInfo(
    val index: Int,
    val language: String,
    val bitrate: String,
    val title: Int,
    val type: String
)
