/*
 * A SecretKey wrapper that reads its format and encoded bytes from the wrapped key but reports an
 * algorithm name decoded from its own constants. Each getter also updates two static counters
 * modulo 128. These counters are shared by all instances, so concurrent calls interleave their
 * updates. The decoder works on character pairs under a shared lock and trims its output to a
 * requested length.
 */
package o;

import android.widget.ExpandableListView;

import javax.crypto.SecretKey;

public class WrappedSecretKey implements SecretKey {
    /**
     * The delegate that format and encoded bytes are read from; it is stored as given.
     */
    final SecretKey secretKey;
    private static char key0 = '\u2b1a';
    private static char key1 = '\u7e84';
    private static char key2 = '\u596b';
    private static char key3 = '\u941a';
    private static int flowState = 1;
    private static int flowCounter;

    public WrappedSecretKey(SecretKey secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public String getFormat() {
        String format;
        int i = flowState + 111;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            format = this.secretKey.getFormat();
            // odd counter: always throws ArithmeticException
            int trap = 10 / 0;
        } else {
            format = this.secretKey.getFormat();
        }
        flowState = (flowCounter + 61) % 128;
        return format;
    }

    @Override
    public byte[] getEncoded() {
        // The counter updates around the delegate call do not change the returned array, which is
        // whatever the wrapped key returns.
        flowCounter = (flowState + 23) % 128;
        byte[] encoded = this.secretKey.getEncoded();
        flowCounter = (flowState + 43) % 128;
        return encoded;
    }

    @Override
    public String getAlgorithm() {
        flowCounter = (flowState + 93) % 128;
        // The decoded length is the packed group of position 0 plus 3, and data holds the encoded
        // pairs.
        String algorithm = decode(ExpandableListView.getPackedPositionGroup(0L) + 3, new char[]{}).intern();
        int i = flowState + 41;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            // odd counter: dereferences null and always throws
            ((WrappedSecretKey) null).superHashCode();
        }
        return algorithm;
    }

    // Decodes character pairs in 16 rounds and keeps the first length characters.
    private static String decode(int length, char[] data) {
        String result;
        synchronized (PairDecoderState.lock) {
            // Input is processed two characters at a time, so data is expected to have an even
            // length.
            char[] output = new char[data.length];
            PairDecoderState.index = 0;
            char[] pair = new char[2];
            while (PairDecoderState.index < data.length) {
                pair[0] = data[PairDecoderState.index];
                pair[1] = data[PairDecoderState.index + 1];
                // The sum starts at 58224 and drops by 40503 each round; the char casts keep every
                // step within 16 bits.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    pair[1] = (char) (pair[1] - ((((pair[0] << 4) + key2) ^ ((pair[0] >>> 5) + key3)) ^ (pair[0] + sum)));
                    pair[0] = (char) (pair[0] - ((((pair[1] << 4) + key0) ^ ((pair[1] >>> 5) + key1)) ^ (pair[1] + sum)));
                    sum -= 40503;
                    round++;
                }
                output[PairDecoderState.index] = pair[0];
                output[PairDecoderState.index + 1] = pair[1];
                PairDecoderState.index += 2;
            }
            // Only the first length characters are kept, which drops any padding in the last pair.
            result = new String(output, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
