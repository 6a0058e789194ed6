/*
 * Turns CacheKeys into hex-encoded SHA-256 strings, caching results in a SizeLimitedCache sized
 * 1000 and borrowing digests from a pool of 10 instead of creating a MessageDigest per call.
 */
package o;

import com.bumptech.glide.util.Preconditions;
import androidx.core.util.Pools;

import java.security.MessageDigest;

public class SafeKeyGenerator {
    private final SizeLimitedCache<CacheKey, String> cache = new SizeLimitedCache<>(1000L);
    private final Pools.Pool<PooledDigest> digestPool = PoolFactory.create(10, new DigestFactory());

    static final class PooledDigest implements PoolFactory.Poolable {
        final MessageDigest digest;
        private final StateVerifier verifier = StateVerifier.newInstance();

        PooledDigest(MessageDigest digest) {
            this.digest = digest;
        }

        @Override
        public StateVerifier getVerifier() {
            return this.verifier;
        }
    }

    public String getSafeKey(CacheKey key) {
        String safeKey;
        synchronized (this.cache) {
            safeKey = this.cache.get(key);
        }
        // Hashing runs outside the lock, so two threads that miss together each compute the key
        // and store equal strings.
        if (safeKey == null) {
            safeKey = calculateSafeKey(key);
        }
        synchronized (this.cache) {
            this.cache.put(key, safeKey);
        }
        return safeKey;
    }

    private String calculateSafeKey(CacheKey key) {
        PooledDigest messageDigest = Preconditions.checkNotNull(this.digestPool.acquire());
        try {
            key.update(messageDigest.digest);
            // digest() returns the hash and resets the MessageDigest, so the pooled instance is
            // clean for its next user.
            return HexEncoder.toHex(messageDigest.digest.digest());
        } finally {
            this.digestPool.release(messageDigest);
        }
    }
}
