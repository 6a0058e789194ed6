/*
 * Encrypts with Tink's XChaCha20-Poly1305 and splits the combined output into nonce, cipher text
 * and authentication tag. The nonce goes back through the holder, and the cipher text and tag go
 * into the CipherResult. A failure at either step is rethrown as JOSEException with the message
 * prefixed and the cause kept.
 */
package o;

import com.google.crypto.tink.subtle.XChaCha20Poly1305;
import com.nimbusds.jose.JOSEException;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

public class XChaCha20Encrypter {
    public static CipherResult encrypt(SecretKey secretKey, Holder<byte[]> nonceHolder, byte[] plainText, byte[] aad) throws JOSEException {
        XChaCha20Poly1305 xChaCha20Poly1305;
        try {
            // Tink rejects a key whose encoded form has the wrong length, and that failure is
            // reported as an invalid key.
            xChaCha20Poly1305 = new XChaCha20Poly1305(secretKey.getEncoded());
        } catch (GeneralSecurityException e) {
            StringBuilder builder = new StringBuilder();
            builder.append("Invalid XChaCha20Poly1305 key: ");
            builder.append(e.getMessage());
            throw new JOSEException(builder.toString(), e);
        }
        try {
            byte[] encrypt = xChaCha20Poly1305.encrypt(plainText, aad);
            // the output is laid out as 192-bit nonce, cipher text, 128-bit tag
            int tagOffset = encrypt.length - ByteUtils.bitsToBytes(128);
            int nonceLength = ByteUtils.bitsToBytes(192);
            byte[] nonce = ByteUtils.slice(encrypt, 0, nonceLength);
            // For a 10-byte plain text the output is 24 + 10 + 16 = 50 bytes, so tagOffset is 34
            // and the cipher text is the 10 bytes from offset 24.
            byte[] cipherText = ByteUtils.slice(encrypt, nonceLength, tagOffset - nonceLength);
            byte[] authTag = ByteUtils.slice(encrypt, tagOffset, ByteUtils.bitsToBytes(128));
            // The nonce is handed out only after every slice has succeeded, and the caller must
            // supply a non-null holder.
            nonceHolder.set(nonce);
            return new CipherResult(cipherText, authTag);
        } catch (GeneralSecurityException e) {
            StringBuilder builder = new StringBuilder();
            builder.append("Couldn't encrypt with XChaCha20Poly1305: ");
            builder.append(e.getMessage());
            throw new JOSEException(builder.toString(), e);
        }
    }
}
