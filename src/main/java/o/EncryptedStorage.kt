/*
 * Wraps one MMKV store, opened with the given encryption key, as a process-wide singleton for
 * key-value settings. The int, long and float setters store the value as a string, and the typed
 * getters route through getValue, which reads that string and parses it back. Booleans are stored
 * and read natively. The valueType passed to a getter must match the setter that was used, or the
 * parse or cast fails.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.tencent.mmkv.MMKV

class EncryptedStorage private constructor(context: Context, encryptionKey: String) {

  companion object {
    @Volatile private var instance: EncryptedStorage? = null

    /**
     * Double-checked locking: only the first call's context and key are used, and keys passed on
     * later calls are ignored.
     */
    fun getInstance(context: Context, encryptionKey: String): EncryptedStorage {
      return instance ?: synchronized(this) {
        instance ?: EncryptedStorage(context, encryptionKey).also { instance = it }
      }
    }
  }

  private val mmkv: MMKV

  init {
    // MMKV must be initialized before mmkvWithID opens the store.
    MMKV.initialize(context)
    mmkv = MMKV.mmkvWithID("d11-app", MMKV.SINGLE_PROCESS_MODE, encryptionKey)
  }

  fun getInt(key: String, defValue: Int, valueType: ValueType) =
      getValue(key, defValue, valueType) as Int

  fun getLong(key: String, defValue: Long, valueType: ValueType) =
      getValue(key, defValue, valueType) as Long

  fun getFloat(key: String, defValue: Float, valueType: ValueType) =
      getValue(key, defValue, valueType) as Float

  fun getString(key: String, defaultValue: String, valueType: ValueType) =
      getValue(key, defaultValue, valueType) as String

  fun getBoolean(key: String, defValue: Boolean, valueType: ValueType) =
      getValue(key, defValue, valueType) as Boolean

  fun setInt(key: String, value: Int) {
    mmkv.encode(key, value.toString())
  }

  fun setLong(key: String, value: Long) {
    mmkv.encode(key, value.toString())
  }

  fun setFloat(key: String, value: Float) {
    mmkv.encode(key, value.toString())
  }

  fun setString(key: String, value: String?) {
    mmkv.encode(key, value)
  }

  fun setBoolean(key: String, value: Boolean) {
    mmkv.encode(key, value)
  }

  fun clear() {
    mmkv.clearAll()
  }

  fun remove(key: String) {
    mmkv.remove(key)
  }

  fun containsKey(key: String?): Boolean {
    return mmkv.contains(key)
  }

  fun allKeys(): Array<String>? {
    return mmkv.allKeys()
  }

  // Non-boolean values are stored as strings and parsed back to the requested type
  private fun <T> getValue(key: String, defValue: T, valueType: ValueType): T {
    val value: Any? =
        when (valueType) {
          ValueType.STRING -> mmkv.getString(key, defValue.toString())
          ValueType.INT -> mmkv.getString(key, defValue.toString())?.toInt()
          ValueType.LONG -> mmkv.getString(key, defValue.toString())?.toLong()
          ValueType.FLOAT -> mmkv.getString(key, defValue.toString())?.toFloat()
          ValueType.BOOLEAN -> mmkv.getBoolean(key, defValue as Boolean)
        }
    // A missing key returns the default's text, parsed back: getInt("k", 5, INT) reads "5" and
    // returns 5. A stored non-numeric string makes toInt throw.
    return (value ?: defValue) as T
  }
}
