package player

/**
 * A playback event of a remote (cast) player: its type (DID_PLAY, PAUSED, PROGRESS, FINISHED) and
 * values such as playheadPosition.
 */
class PlayerEvent(private val type: String, private val values: Map<String, Any?> = HashMap()) {

    fun getType(): String = type

    /** The value as a long; 0 when it is missing or not a number. */
    fun getLong(key: String): Long = (values[key] as? Number)?.toLong() ?: 0L
}
