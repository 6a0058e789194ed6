/*
 * Builds the SHA-256 digests that SafeKeyGenerator pools; create simply returns newDigest.
 */
package o;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class DigestFactory implements PoolFactory.ObjectFactory {
    DigestFactory() {
    }

    @Override
    public Object create() {
        return newDigest();
    }

    public SafeKeyGenerator.PooledDigest newDigest() {
        try {
            return new SafeKeyGenerator.PooledDigest(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this wrap should not fire.
            throw new RuntimeException(e);
        }
    }
}
