package common

/** The device-store key under which the secure store's file name is kept. */
object SecureStoreKey {
    private const val KEY = "secure_store_name"

    @JvmStatic
    fun get(): String = KEY
}
