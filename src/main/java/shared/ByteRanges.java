/*
 * Compares and hashes half-open byte ranges in place, without copying them.
 */
package shared;

/** Equality and hash code over byte ranges [from, to) of arrays (see ByteSlice). */
public final class ByteRanges {
    private ByteRanges() {
    }

    public static boolean rangeEquals(byte[] a, int aFrom, int aTo, byte[] b, int bFrom, int bTo) {
        // Ranges of unequal length differ without scanning.
        if (aTo - aFrom != bTo - bFrom) {
            return false;
        }
        for (int i = 0; i < aTo - aFrom; i++) {
            if (a[aFrom + i] != b[bFrom + i]) {
                return false;
            }
        }
        return true;
    }

    public static int rangeHashCode(byte[] data, int from, int to) {
        int result = 1;
        for (int i = from; i < to; i++) {
            // Same recurrence as Arrays.hashCode(byte[]); e.g. bytes {1,2} give 31*32+2 = 994.
            result = 31 * result + data[i];
        }
        return result;
    }
}
