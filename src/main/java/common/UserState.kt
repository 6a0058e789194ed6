package common

/**
 * The signed-in user as the analytics trackers see it: the user's id and the user's properties.
 */
class UserState(private val userId: Long, private val properties: Map<String, Any?>) {
    fun userId(): Long = userId

    fun propertiesMap(): Map<String, Any?> = properties
}
