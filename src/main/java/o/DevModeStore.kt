/*
 * Typed get and put wrappers over one MMKV store named "d11-app-dev-mode", exposed as a
 * process-wide singleton.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType

class DevModeStore private constructor(context: Context) :
    MmkvValueStore(context, "d11-app-dev-mode") {

    /**
     * A null string read is replaced by defaultValue, so callers never receive null.
     */
    fun get(key: String, defaultValue: String, valueType: ValueType): String = getString(key, defaultValue, valueType) ?: defaultValue

    fun get(key: String, defaultValue: Boolean, valueType: ValueType): Boolean = getBoolean(key, defaultValue, valueType)

    fun get(key: String, defaultValue: Int, valueType: ValueType): Int = getInt(key, defaultValue, valueType)

    fun put(key: String, value: String) = putString(key, value)

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    fun put(key: String, value: Int) = putInt(key, value)

    companion object {
        @Volatile
        private var instance: DevModeStore? = null

        // Double-checked locking: the volatile field is read without the lock, and only a null
        // result enters the synchronized block, which checks again so at most one instance is
        // built.
        @JvmStatic
        fun getInstance(context: Context): DevModeStore =
            instance ?: synchronized(this) {
                instance ?: DevModeStore(context = context).also { instance = it }
            }
    }
}
