package o

/**
 * A named player event with its properties, as sent to the player's listeners and to JS.
 */
class VideoEvent(val name: String) {
    var params: MutableMap<String, Any?> = HashMap()

    /** Adds one property and returns this event, for chaining. */
    fun withProperty(key: String, value: Any?): VideoEvent {
        params[key] = value
        return this
    }

    /** Adds every entry of the map and returns this event, for chaining. */
    fun withProperties(properties: Map<String, Any?>): VideoEvent {
        params.putAll(properties)
        return this
    }

    override fun toString(): String = "VideoEvent(name=$name, params=$params)"
}
