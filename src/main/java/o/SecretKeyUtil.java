/*
 * Decides whether a SecretKey gets wrapped. A null key, or one whose algorithm equals a decoded
 * name, is returned as is. Any other key is wrapped in WrappedSecretKey. The decoder's arguments
 * come from Android platform calls. The decoder rebuilds a string from a base character plus table
 * deltas, and runs under a shared lock because its working state lives in static fields. Static
 * counters modulo 128 are stepped on each call.
 */
package o;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import javax.crypto.SecretKey;

public class SecretKeyUtil {
    private static int indexBase = 1180198903;
    private static int charBase = 1139523118;
    private static short[] shortTable;
    private static int flowState = 1;
    private static int flowCounter;
    private static int lengthBase = 45;
    private static byte[] byteTable = {};

    public static SecretKey wrapKey(SecretKey secretKey) {
        int i = flowCounter + 115;
        flowState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            // even counter: dereferences null and always throws
            ((SecretKeyUtil) null).superHashCode();
        }
        // A null key skips the comparison and is returned as null.
        if (secretKey != null) {
            String algorithm = secretKey.getAlgorithm();
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Each decoder argument is a fixed constant adjusted by a platform call's result, such
            // as the sign of the global action key timeout.
            int offset = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1180198904;
            byte mask = (byte) Color.alpha(0);
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) - 42;
            int base = Color.blue(0) - 1139523053;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            if (!algorithm.equals(decode(offset, mask, length, base,
                    (short) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                // Only keys whose algorithm differs from the decoded name get wrapped; matching
                // keys come back unchanged.
                return new WrappedSecretKey(secretKey);
            }
        }
        int j = flowState + 67;
        flowCounter = j % 128;
        if (j % 2 != 0) {
            // odd counter: always throws ArithmeticException
            int trap = 75 / 0;
        }
        return secretKey;
    }

    // Rebuilds an obfuscated string from the lookup tables.
    private static String decode(int offset, byte mask, int length, int base, short shift) {
        String result;
        // DecoderState is static and shared, so the lock keeps two decodes from corrupting each
        // other's index and characters.
        synchronized (DecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // A sum of -1 means the real length must be read from the table at indexBase + offset.
            int count = length + lengthBase;
            int fromTable = count == -1 ? 1 : 0;
            if (fromTable != 0) {
                if (byteTable != null) {
                    count = (byte) (byteTable[indexBase + offset] + lengthBase);
                } else {
                    count = (short) (shortTable[indexBase + offset] + lengthBase);
                }
            }
            if (count > 0) {
                // The index starts at the last table entry for this string and walks backward as
                // characters are produced.
                DecoderState.index = offset + count - 2 + indexBase + (fromTable != 0 ? 1 : 0);
                // The first character comes straight from base plus charBase; every later one is
                // built from the table.
                DecoderState.current = (char) (base + charBase);
                builder.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.position = 1;
                while (DecoderState.position < count) {
                    if (byteTable != null) {
                        byte value = byteTable[DecoderState.index--];
                        // Each next character is the previous one plus the shifted table value
                        // XORed with mask, so one wrong entry shifts every later character.
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = shortTable[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
