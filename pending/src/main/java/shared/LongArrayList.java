/*
 * Collects long values into a growable array, starting from a caller-supplied buffer whose
 * contents all count as present elements. add grows storage through ensureCapacity and then writes
 * at index size. build and toArray return a copy trimmed to size.
 */
package shared;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class LongArrayList extends ArrayBuilder<long[]> {
    private long[] data;
    private int size;

    public LongArrayList(long[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        // The buffer is kept as given, and the ensureCapacity(10) call below replaces it with a
        // larger copy if it holds fewer than 10 slots.
        this.data = bufferWithData;
        this.size = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override // shared.ArrayBuilder
    public void ensureCapacity(int newSize) {
        long[] current = this.data;
        if (current.length < newSize) {
            // Growth at least doubles the array. With length 4 and newSize 5 the new length is 8,
            // and with length 4 and newSize 20 it is 20.
            long[] copyOf = Arrays.copyOf(current, IntRanges.coerceAtLeast(newSize, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.data = copyOf;
        }
    }

    public final void add(long element) {
        ArrayBuilder.ensureCapacity$default(this, 0, 1, null);
        long[] current = this.data;
        int index = size();
        this.size = index + 1;
        current[index] = element;
    }

    @Override // shared.ArrayBuilder
    public int size() {
        return this.size;
    }

    public long[] toArray() {
        // The copy is cut to size, so spare slots are never returned and later adds leave earlier
        // results unchanged.
        long[] copyOf = Arrays.copyOf(this.data, size());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }

    @Override // shared.ArrayBuilder
    public long[] build() {
        return toArray();
    }
}
