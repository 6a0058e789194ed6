/*
 * Collects hash input in a little-endian buffer and passes it to a subclass in fixed-size chunks
 * through process. The primitive and byte puts write into the buffer and drain whole chunks once
 * the buffer holds bufferSize bytes. Bulk input that does not fit first tops the buffer up to
 * exactly bufferSize bytes, drains it, and then feeds whole chunks straight from the caller's
 * buffer before storing the tail. hash() drains what is left, zero-pads a final partial chunk
 * through processRemaining, then returns makeHash(). The draining loops repeat until fewer than
 * chunkSize bytes remain, so process has to advance the buffer's position.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AbstractChunkedHasher extends BaseHashBuilder {
    /**
     * Capacity is bufferSize + 7, so "fewer than 8 bytes free" means at least bufferSize bytes are
     * held. For bufferSize 64 the capacity is 71, and remaining < 8 once the position reaches 64.
     */
    private final ByteBuffer buffer;
    private final int bufferSize;
    private final int chunkSize;

    public AbstractChunkedHasher(int chunkSize) {
        this(chunkSize, chunkSize);
    }

    protected AbstractChunkedHasher(int chunkSize, int bufferSize) {
        // Throws IllegalArgumentException unless bufferSize is a multiple of chunkSize, so that a
        // buffer topped up to bufferSize drains with no bytes left over.
        Preconditions.checkArgument(bufferSize % chunkSize == 0);
        this.buffer = ByteBuffer.allocate(bufferSize + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.bufferSize = bufferSize;
        this.chunkSize = chunkSize;
    }

    protected abstract HashCode makeHash();

    protected abstract void process(ByteBuffer byteBuffer);

    // Pads the leftover bytes with zeros up to a full chunk, then processes that chunk.
    protected void processRemaining(ByteBuffer byteBuffer) {
        // Moves the position to the end of the unread data so the zero padding is written right
        // after it.
        BufferCompat.position(byteBuffer, byteBuffer.limit());
        // The limit is raised 7 past the chunk so the last putLong may overrun chunkSize. For
        // chunkSize 16 with 3 bytes left, the writes go 3→11→19, which fits under the limit of 23.
        BufferCompat.limit(byteBuffer, this.chunkSize + 7);
        while (byteBuffer.position() < this.chunkSize) {
            byteBuffer.putLong(0L);
        }
        // Cutting the limit to chunkSize also pulls the position back to chunkSize, so the flip
        // exposes exactly one chunk and drops the overrun zeros.
        BufferCompat.limit(byteBuffer, this.chunkSize);
        BufferCompat.flip(byteBuffer);
        process(byteBuffer);
    }

    @Override
    public final HashBuilder putBytes(byte[] bytes, int offset, int length) {
        // Wraps the caller's array range instead of copying it. An invalid offset or length fails
        // inside ByteBuffer.wrap.
        return processBuffer(ByteBuffer.wrap(bytes, offset, length).order(ByteOrder.LITTLE_ENDIAN));
    }

    @Override
    public final HashBuilder putBytes(ByteBuffer byteBuffer) {
        // The caller's byte order is restored in finally even if process throws. Its position
        // still advances past every byte consumed.
        ByteOrder order = byteBuffer.order();
        try {
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return processBuffer(byteBuffer);
        } finally {
            byteBuffer.order(order);
        }
    }

    private HashBuilder processBuffer(ByteBuffer byteBuffer) {
        // Fast path: the whole input fits into the free space, including the 7-byte slack.
        if (byteBuffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(byteBuffer);
            munchIfFull();
            return this;
        }
        // Copies exactly bufferSize minus the current position bytes so munch leaves nothing
        // behind. With bufferSize 64 and position 10, it copies 54.
        int i = this.bufferSize;
        int position = this.buffer.position();
        for (int i2 = 0; i2 < i - position; i2++) {
            this.buffer.put(byteBuffer.get());
        }
        munch();
        // After munch the buffer is empty, so the fewer-than-chunkSize tail stored below always
        // fits.
        while (byteBuffer.remaining() >= this.chunkSize) {
            process(byteBuffer);
        }
        this.buffer.put(byteBuffer);
        return this;
    }

    @Override
    public final HashBuilder putByte(byte b) {
        // Each primitive put relies on the 8 free bytes that munchIfFull restores after the
        // previous write.
        this.buffer.put(b);
        munchIfFull();
        return this;
    }

    @Override
    public final HashBuilder putChar(char c) {
        this.buffer.putChar(c);
        munchIfFull();
        return this;
    }

    @Override
    public final HashBuilder putInt(int i) {
        this.buffer.putInt(i);
        munchIfFull();
        return this;
    }

    @Override
    public final HashBuilder putLong(long j) {
        this.buffer.putLong(j);
        munchIfFull();
        return this;
    }

    @Override
    public final HashCode hash() {
        // munch leaves fewer than chunkSize bytes; the flip then exposes only those for padding.
        munch();
        BufferCompat.flip(this.buffer);
        if (this.buffer.remaining() > 0) {
            processRemaining(this.buffer);
            // Marks the padded leftover as consumed.
            BufferCompat.position(this.buffer, this.buffer.limit());
        }
        return makeHash();
    }

    private void munchIfFull() {
        if (this.buffer.remaining() < 8) {
            munch();
        }
    }

    private void munch() {
        BufferCompat.flip(this.buffer);
        while (this.buffer.remaining() >= this.chunkSize) {
            process(this.buffer);
        }
        // Moves the unprocessed tail to the front and switches the buffer back to writing.
        this.buffer.compact();
    }
}
