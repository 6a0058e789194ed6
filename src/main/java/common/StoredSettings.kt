/*
 * Wraps a SecureStore.KeyValueStore and passes each string read and write straight to it. The
 * private constructor means instances come only from create.
 */
package common

/** Settings kept in the device's secure key-value store. */
class StoredSettings private constructor(private val store: SecureStore.KeyValueStore) {
    fun getString(key: String, defaultValue: String): String = store.getString(key, defaultValue)

    fun putString(key: String, value: String?) = store.putString(key, value)

    companion object {
        @JvmStatic
        fun create(store: SecureStore.KeyValueStore): StoredSettings = StoredSettings(store)
    }
}
