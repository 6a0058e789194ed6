package com.alneren.video.remote

/**
 * Progress of a seek to the live edge on a remote (cast) player: none running, asked for, done.
 */
enum class SeekRemoteLiveState {
    IDLE,
    START,
    COMPLETED
}
