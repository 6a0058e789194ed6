package common

/** The device's encrypted store; its key-value store keeps the device id and the advertising id. */
interface SecureStore {
    fun getKeyValueStore(): KeyValueStore

    /** String values kept encrypted. */
    interface KeyValueStore {
        fun getString(key: String, defaultValue: String): String
        fun putString(key: String, value: String?)
        fun getAdvertisingId(): String
        fun setAdvertisingId(id: String?)
    }
}
