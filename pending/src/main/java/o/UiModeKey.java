/*
 * Digest key that combines the package key with the night-mode bits of the current configuration.
 * Two contexts with the same package but different night modes therefore produce different keys.
 * equals, hashCode and updateDigest all use both parts.
 */
package o;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeKey implements DigestKey {
    private final DigestKey delegate;
    private final int uiMode;

    public static DigestKey create(Context context) {
        DigestKey key = PackageCache.forContext(context);
        // keep only the night-mode bits of the ui mode
        return new UiModeKey(context.getResources().getConfiguration().uiMode & 48, key);
    }

    private UiModeKey(int uiMode, DigestKey key) {
        this.uiMode = uiMode;
        this.delegate = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UiModeKey) {
            UiModeKey uiModeKey = (UiModeKey) obj;
            // Both parts must match; equal package keys with different ui modes are unequal.
            if (this.uiMode == uiModeKey.uiMode && this.delegate.equals(uiModeKey.delegate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(this.delegate, this.uiMode);
    }

    @Override // o.DigestKey
    public void updateDigest(MessageDigest messageDigest) {
        this.delegate.updateDigest(messageDigest);
        // The mode is written after the delegate's bytes as four big-endian bytes, for example 32
        // becomes 00 00 00 20. Changing this order changes every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }
}
