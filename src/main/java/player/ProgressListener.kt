package player

/** Takes the progress of a remote (cast) playback; null when the remote side sent nothing. */
fun interface ProgressListener {
    fun onProgress(event: PlayerEvent?)
}
