package com.alneren.video.session

/**
 * Life cycle of a video session: created, loading and loaded, then started, playing, paused or
 * resumed; suspended while in the background; finished or failed at the end.
 */
enum class VideoSessionState {
    CREATED,
    LOADING,
    LOADED,
    STARTED,
    PLAYING,
    PAUSED,
    RESUMED,
    SUSPENDED,
    FINISHED,
    ERROR
}
