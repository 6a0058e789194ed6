/*
 * Computes a MAC with a JCE Mac for the given algorithm name. Input from update collects in a
 * 4096-byte buffer and reaches the Mac in 16-byte pieces only when the buffer would overflow or a
 * doFinal runs. setKey has to come first, because bytes reaching an uninitialised Mac throw
 * IllegalStateException.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner implements MessageAuthenticator {
    private String algorithm;
    private ByteArrayOutputStream buffer;
    private int macLength;
    private Mac mac;

    public HmacSigner(String algorithm) {
        this.algorithm = algorithm;
        this.buffer = new ByteArrayOutputStream(4096);
        try {
            this.mac = Mac.getInstance(algorithm);
            this.macLength = this.mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name fails the constructor with an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] doFinal(byte[] data) {
        if (this.buffer.size() > 0) {
            processBuffered(0);
        }
        return this.mac.doFinal(data);
    }

    public byte[] doFinal() {
        return doFinal(0);
    }

    /**
     * Drops the last skip buffered bytes from the MAC. With 40 bytes buffered and skip 8, only the
     * first 32 go in, as two 16-byte updates, and the buffer is then cleared.
     */
    public byte[] doFinal(int skip) {
        if (this.buffer.size() > 0) {
            processBuffered(skip);
        }
        return this.mac.doFinal();
    }

    @Override
    public int getMacLength() {
        return this.macLength;
    }

    @Override
    public void setKey(byte[] key) {
        try {
            this.mac.init(new SecretKeySpec(key, this.algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    public void update(byte[] data, int offset, int length) {
        try {
            // Flushing first keeps the buffer at 4096 bytes or less for writes that fit; a single
            // longer write is still stored whole, since the stream grows.
            if (this.buffer.size() + length > 4096) {
                processBuffered(0);
            }
            this.buffer.write(data, offset, length);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }

    // Feeds the buffered bytes, leaving out the last {@code skip} ones, to the MAC in 16-byte chunks.
    private void processBuffered(int skip) {
        byte[] data = this.buffer.toByteArray();
        int remaining = data.length - skip;
        int offset = 0;
        while (offset < remaining) {
            int len = 16;
            // With 20 bytes left the pieces are 16 then 4. If skip is at least the buffered size,
            // the loop does not run.
            if (offset + 16 > remaining) {
                len = remaining - offset;
            }
            this.mac.update(data, offset, len);
            offset = offset + 16;
        }
        this.buffer.reset();
    }
}
