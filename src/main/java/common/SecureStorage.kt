package common

/** Secrets kept in the device's secure key-value store; an empty value reads as none. */
class SecureStorage private constructor(private val store: SecureStore.KeyValueStore) {
    fun get(key: String): String? = store.getString(key, "").ifEmpty { null }

    fun put(key: String, value: String?) = store.putString(key, value)

    companion object {
        @JvmStatic
        fun create(store: SecureStore.KeyValueStore): SecureStorage = SecureStorage(store)
    }
}
