package common

import android.content.Context

/**
 * The secure store over one private preferences file (named by the device store, else the default);
 * every value is written encrypted by the given cipher and read back decrypted.
 */
class DefaultSecureStore(context: Context, private val crypto: Crypto, storeName: String?) : SecureStore {
    private val prefs = context.getSharedPreferences(
        if (storeName.isNullOrEmpty()) NAME else storeName, Context.MODE_PRIVATE)

    private val keyValueStore = object : SecureStore.KeyValueStore {
        override fun getString(key: String, defaultValue: String): String =
            prefs.getString(key, null)?.let { crypto.decrypt(it) } ?: defaultValue

        override fun putString(key: String, value: String?) {
            prefs.edit().putString(key, value?.let { crypto.encrypt(it) }).apply()
        }

        override fun getAdvertisingId(): String = getString(ADVERTISING_ID, "")

        override fun setAdvertisingId(id: String?) = putString(ADVERTISING_ID, id)
    }

    override fun getKeyValueStore(): SecureStore.KeyValueStore = keyValueStore

    companion object {
        const val NAME = "secure_store"
        private const val ADVERTISING_ID = "advertisingId"
    }
}
