/*
 * Computes the SHA-256 digest of a public key's encoded form. Any failure is rethrown unchanged
 * through sneakyThrow, so a checked exception such as NoSuchAlgorithmException still propagates
 * even though the method declares no throws clause.
 */
package o;

import java.security.MessageDigest;
import java.security.PublicKey;
import kotlin.jvm.internal.Intrinsics;

public final class PublicKeyHasher
{
    public static final byte[] sha256(final PublicKey publicKey) {
        try {
            Intrinsics.checkNotNullParameter(publicKey, "<this>");
            final byte[] digest = MessageDigest.getInstance("SHA-256").digest(publicKey.getEncoded());
            Intrinsics.checkNotNullExpressionValue(digest, "getInstance(\"SHA-256\").digest(encoded)");
            return digest;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw keyword here only satisfies the
            // compiler's check that the method returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
