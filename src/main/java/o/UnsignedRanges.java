/*
 * Range checks for whether a long fits an unsigned 32-bit or 16-bit value, with both ends
 * inclusive.
 */
package o;

public final class UnsignedRanges {
    public static boolean isUint32(long value) {
        // 4294967295 is 2^32 - 1, the largest unsigned 32-bit value.
        return value >= 0 && value <= 4294967295L;
    }

    public static boolean isUint16(long value) {
        return value >= 0 && value <= 65535;
    }
}
