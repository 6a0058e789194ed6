package o

/** A playback rate that a connection listener is told about: 1.0 is normal speed. */
data class PlaybackSpeed(val speed: Float)
