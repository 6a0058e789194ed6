/*
 * Declares a typed key-value store interface with get and put for each type, a key listing, and
 * removal and clearing of entries.
 */
package o

interface Storage : StorageBase {
    fun getInt(key: String, default: Int): Int

    fun clear()

    fun setEnabled(enabled: Boolean)

    fun getLong(key: String, default: Long): Long

    fun putInt(key: String, value: Int)

    fun putString(key: String, value: String)

    fun putBoolean(key: String, value: Boolean)

    fun contains(key: String): Boolean

    fun remove(key: String)

    fun putLong(key: String, value: Long)

    fun getBoolean(key: String, default: Boolean): Boolean

    /**
     * Returns a nullable array, so callers must handle null.
     */
    fun keys(): Array<String>?

    fun getString(key: String, default: String? = null): String?

    fun reset()
}
