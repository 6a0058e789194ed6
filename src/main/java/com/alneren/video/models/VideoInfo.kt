/*
 * Groups the audio and video track lists that describe one video.
 */
package com.alneren.video.models

data class VideoInfo(
    val audioTrackInfo: List<AudioTrackInfo>,
    val videoTrackInfo: List<VideoTrackInfo>
)
