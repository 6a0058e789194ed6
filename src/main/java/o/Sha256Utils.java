/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and returns the 32-byte digest; a null string
 * throws NullPointerException.
 */
package o;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Utils {
    public static byte[] sha256(String str) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.update(str.getBytes(StandardCharsets.UTF_8));
        byte[] digest = instance.digest();
        return digest;
    }
}
