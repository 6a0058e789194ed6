/*
 * A window [startIndex, endIndex) onto another ByteSequence that reads through to it rather than
 * holding its own bytes: each index is shifted by startIndex and passed to the underlying
 * sequence. Slicing a slice builds a new window on the same underlying sequence, so offsets add up
 * rather than wrappers nesting. Equality and hashing use the underlying sequence and the two
 * bounds, not the bytes themselves.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class BasicByteBufferSlice implements ByteSequence {
    private final ByteSequence byteBuffer;
    private final int startIndex;
    private final int endIndex;

    public BasicByteBufferSlice(ByteSequence byteBuffer, int startIndex, int endIndex) {
        this.byteBuffer = byteBuffer;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public Iterator<Byte> iterator() {
        return ByteSequence.Defaults.iterator(this);
    }

    @Override
    public int size() {
        return this.endIndex - this.startIndex;
    }

    @Override
    public byte get(int index) {
        return this.byteBuffer.get(index + this.startIndex);
    }

    @Override
    public byte[] toByteArray(int fromIndex, int toIndex) {
        // The checks reject toIndex above size() and fromIndex above toIndex; valid ranges are
        // shifted into the underlying sequence. Example: a slice with startIndex 4 and endIndex 10
        // has size 6, and toByteArray(1, 3) reads underlying indices 5 to 7.
        boolean valid = true;
        if (toIndex <= size()) {
            if (toIndex - fromIndex < 0) {
                valid = false;
            }
            if (!valid) {
                throw new IllegalArgumentException(("" + fromIndex + " > " + toIndex).toString());
            }
            return this.byteBuffer.toByteArray(this.startIndex + fromIndex, this.startIndex + toIndex);
        }
        throw new IllegalArgumentException(("toIndex: " + toIndex + ", size: " + size()).toString());
    }

    @Override
    public ByteSequence slice(int fromIndex, int toIndex) {
        // Same checks as toByteArray; slice(2, 5) of that slice gives a new slice over underlying
        // indices 6 to 9.
        boolean valid = true;
        if (toIndex <= size()) {
            if (toIndex - fromIndex < 0) {
                valid = false;
            }
            if (!valid) {
                throw new IllegalArgumentException(("" + fromIndex + " > " + toIndex).toString());
            }
            return new BasicByteBufferSlice(this.byteBuffer, this.startIndex + fromIndex, this.startIndex + toIndex);
        }
        throw new IllegalArgumentException(("toIndex: " + toIndex + ", size: " + size()).toString());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicByteBufferSlice)) {
            return false;
        }
        BasicByteBufferSlice other = (BasicByteBufferSlice) obj;
        if (!Intrinsics.areEqual(this.byteBuffer, other.byteBuffer)) {
            return false;
        }
        if (this.startIndex != other.startIndex) {
            return false;
        }
        return this.endIndex == other.endIndex;
    }

    public int hashCode() {
        return (((this.byteBuffer.hashCode() * 31) + this.startIndex) * 31) + this.endIndex;
    }

    public String toString() {
        return "BasicByteBuffer(byteBuffer=" + this.byteBuffer + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ')';
    }
}
