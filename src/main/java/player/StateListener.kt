package player

/** Hears each change of a VideoSession's state. */
fun interface StateListener {
    fun onStateChanged(session: VideoSession)
}
