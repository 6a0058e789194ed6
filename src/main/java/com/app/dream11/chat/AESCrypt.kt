/*
 * Encrypts and decrypts strings with one AES key per install, shared through a singleton created
 * on first use. getInstance builds that instance at most once, using double-checked locking on a
 * volatile field, and the constructor loads the key from the app's preferences or creates it.
 * encrypt draws a fresh random IV on each call and puts it in front of the output, and decrypt
 * splits that layout apart again. The two must therefore agree on IV_SIZE and TAG_BITS.
 */
package com.app.dream11.chat

import android.content.Context
import android.util.Base64
import common.Crypto
import common.DeviceInfoProvider
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's AES cipher: AES/GCM with a 256-bit key made once per install and kept in the app's
 * private preferences. Cipher texts are Base64 of the 12-byte IV followed by the sealed bytes;
 * a value that cannot be sealed or opened gives null.
 */
class AESCrypt private constructor(context: Context) : Crypto {
    private val key: SecretKey = loadKey(context)
    private val random = SecureRandom()

    override fun encrypt(value: String): String? = try {
        // A new IV on each call means the same text encrypts differently each time, and no IV is
        // reused with this key.
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        // Example: 5 bytes of text become 12 IV bytes, 5 cipher bytes and a 16-byte tag, 33 bytes
        // in all before Base64.
        Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: GeneralSecurityException) {
        null
    }

    override fun decrypt(value: String): String? = try {
        // Malformed Base64 throws IllegalArgumentException, which the second catch turns into
        // null.
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV is read from the first IV_SIZE bytes. Input shorter than that makes these calls
        // throw, and the catches return null.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        // A tag that does not match fails doFinal with a GeneralSecurityException, so altered or
        // foreign text gives null.
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    } catch (e: GeneralSecurityException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    companion object {
        private const val PREFS = "aes_crypt"
        private const val KEY = "key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128

        @Volatile
        private var instance: AESCrypt? = null

        @JvmStatic
        fun getInstance(device: DeviceInfoProvider): AESCrypt =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances.
                instance ?: AESCrypt(device.getAppContext()).also { instance = it }
            }

        private fun loadKey(context: Context): SecretKey {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val stored = prefs.getString(KEY, null)
            // A key stored earlier is rebuilt from its Base64 form, so text encrypted earlier
            // still decrypts.
            if (stored != null) {
                return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
            }
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            // apply() writes in the background, and the new key is returned for immediate use.
            prefs.edit().putString(KEY, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
            return key
        }
    }
}
