/*
 * Wraps a named MMKV instance with typed reads and writes. Ints are written as strings and parsed
 * back according to the requested ValueType, while booleans use MMKV's native boolean encoding.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.tencent.mmkv.MMKV

open class MmkvValueStore(
    context: Context,
    storageID: String,
    encryptionKey: String? = null
) {

    private val mmkv: MMKV

    init {
        // Initialization runs on every construction, before the named instance is opened in
        // single-process mode with the optional encryption key.
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(storageID, MMKV.SINGLE_PROCESS_MODE, encryptionKey)
    }

    fun getInt(key: String, defaultValue: Int, valueType: ValueType): Int {
        // getValue returns whichever Number type valueType selects before truncation; for example
        // FLOAT with a stored "2.7" gives 2.7f and then 2.
        return getValue<Number>(key, defaultValue, valueType).toInt()
    }

    fun getString(key: String, defaultValue: String, valueType: ValueType): String? {
        return getValue(key, defaultValue, valueType)
    }

    fun getBoolean(key: String, defaultValue: Boolean, valueType: ValueType): Boolean {
        return getValue(key, defaultValue, valueType)
    }

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value.toString())
    }

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun clear() {
        mmkv.clearAll()
    }

    fun remove(key: String) {
        mmkv.remove(key)
    }

    // Numbers are stored as strings; a missing entry falls back to the default
    @Suppress("UNCHECKED_CAST")
    private fun <T> getValue(key: String, defaultValue: T, valueType: ValueType): T {
        return when (valueType) {
            ValueType.STRING -> mmkv.getString(key, defaultValue.toString())
            // A stored string that does not parse as the requested number throws
            // NumberFormatException rather than returning the default.
            ValueType.INT -> mmkv.getString(key, defaultValue.toString())?.toInt()
            ValueType.FLOAT -> mmkv.getString(key, defaultValue.toString())?.toFloat()
            ValueType.LONG -> mmkv.getString(key, defaultValue.toString())?.toLong()
            ValueType.BOOLEAN -> mmkv.getBoolean(key, defaultValue as Boolean)
        } as T ?: defaultValue
    }
}
