/*
 * Helpers for a compact hash table kept in parallel arrays: a bucket table whose element type
 * widens with its length, an int array of entry words, and key and optional value arrays. Bucket
 * slots hold 1-based entry indexes, so 0 means empty. Each entry word keeps the hash bits above
 * the mask and the next entry's 1-based index under it, so chains are followed with maskBits and
 * relinked with replaceBits.
 */
package o;

import java.util.Arrays;

public final class BitTableUtils {
    public static int tableSize(int expectedSize) {
        return Math.max(4, getRoundPercent.values(expectedSize + 1, 1.0));
    }

    // Uses the smallest element type that can hold entries for a table of this size.
    public static Object newTable(int i) {
        // Rejects sizes that are not powers of two in range; for 12, highestOneBit gives 8, which
        // differs from 12, so it throws.
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            StringBuilder sb = new StringBuilder(52);
            sb.append("must be power of 2 between 2^1 and 2^30: ");
            sb.append(i);
            throw new IllegalArgumentException(sb.toString());
        }
        if (i <= 256) {
            return new byte[i];
        }
        if (i <= 65536) {
            return new short[i];
        }
        return new int[i];
    }

    public static void clearTable(Object obj) {
        if (obj instanceof byte[]) {
            Arrays.fill((byte[]) obj, (byte) 0);
        } else if (obj instanceof short[]) {
            Arrays.fill((short[]) obj, (short) 0);
        } else {
            Arrays.fill((int[]) obj, 0);
        }
    }

    public static int getEntry(Object obj, int i) {
        if (obj instanceof byte[]) {
            // Masks so the byte reads back unsigned: a stored 255 returns 255, not -1.
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 65535;
        }
        return ((int[]) obj)[i];
    }

    public static void setEntry(Object obj, int i, int i2) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }

    /**
     * Returns the removed entry's index, or -1 when no entry matches; a null objArr2 means only
     * keys are compared.
     */
    public static int remove(Object obj, Object obj2, int i, Object obj3, int[] iArr, Object[] objArr, Object[] objArr2) {
        int hash = getRoundPercent.InstrumentAction(obj);
        int i2 = hash & i;
        int entry = getEntry(obj3, i2);
        if (entry == 0) {
            return -1;
        }
        int andNot = andNot(hash, i);
        int i3 = -1;
        // Walk the bucket chain; entries are stored 1-based, 0 ends the chain.
        while (true) {
            int index = entry - 1;
            int entryValue = iArr[index];
            if (andNot(entryValue, i) == andNot && setDown.Instrument(obj, objArr[index]) && (objArr2 == null || setDown.Instrument(obj2, objArr2[index]))) {
                int maskBits = maskBits(entryValue, i);
                // Unlinks the match: a chain head is replaced in its bucket by its successor,
                // otherwise the previous entry's next bits are rewritten.
                if (i3 == -1) {
                    setEntry(obj3, i2, maskBits);
                } else {
                    iArr[i3] = replaceBits(iArr[i3], maskBits, i);
                }
                return index;
            }
            entry = maskBits(entryValue, i);
            if (entry == 0) {
                return -1;
            }
            i3 = index;
        }
    }

    public static int allocationSize(int i) {
        // For 10 this gives 44, and for 40 it gives 82.
        return (i < 32 ? 4 : 2) * (i + 1);
    }

    public static int andNot(int i, int i2) {
        return i & (~i2);
    }

    public static int replaceBits(int i, int i2, int i3) {
        // Takes the bits under the mask from i2 and the rest from i; with mask 0xF, i 0x30 and i2
        // 0x5 it gives 0x35.
        return (i & (~i3)) | (i2 & i3);
    }

    public static int maskBits(int i, int i2) {
        return i & i2;
    }
}
