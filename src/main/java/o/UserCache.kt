package o

import java.util.concurrent.ConcurrentHashMap

/**
 * Values about the signed-in user kept in memory for this process; cleared on sign-out.
 */
object UserCache {
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun put(key: String, value: Any) {
        values[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = values[key]

    @JvmStatic
    fun clear() = values.clear()
}
