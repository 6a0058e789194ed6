package common

/** A cipher for the app's values: text in, cipher text out (null when the value cannot be processed). */
interface Crypto {
    fun encrypt(value: String): String?
    fun decrypt(value: String): String?
}
