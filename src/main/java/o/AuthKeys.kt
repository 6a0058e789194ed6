package o

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE keys of the Amazon Pay link: a random code verifier (sent to the payment server with the
 * auth code) and its S256 code challenge (given to the Amazon Pay sign-in).
 */
object AuthKeys {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    fun defaultKey(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, FLAGS)
    }

    fun deriveKey(verifier: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)), FLAGS)
}
