package shared

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** Custom keys attached to crash reports; kept here for the crash reporter to read. */
object FirebaseKeys {
    private val keys = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun setCustomKey(key: String, value: String) {
        keys[key] = value
        Log.d("FirebaseKeys", "$key=$value")
    }

    @JvmStatic
    fun getCustomKey(key: String): String? = keys[key]

    @JvmStatic
    fun getAll(): Map<String, String> = HashMap(keys)
}
