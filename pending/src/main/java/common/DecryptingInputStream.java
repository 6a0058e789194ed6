/*
 * Reads an underlying stream in fixed-size blocks and turns each block back into plain bytes by
 * XOR with key material from KeySchedule. The caller's read methods all go through fillBuffer. It
 * keeps one byte of look-ahead from the source so it can tell when the current block is the last
 * one. On the last block, it drops trailing padding before handing the bytes out. Block size,
 * buffer position and the cycling block index are shared state, so blocks must be decoded strictly
 * in order.
 */
package common;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
    private short blockIndex;
    /**
     * One-byte look-ahead from the source: Integer.MAX_VALUE means nothing has been read yet, and
     * a negative value means the source has ended.
     */
    private int nextByte = Integer.MAX_VALUE;
    private final int blockSize;
    private byte[] buffer;
    private long[] keyA;
    private long[] keyB;
    private int bufferPos;
    private int bufferLimit;

    public DecryptingInputStream(InputStream inputStream, int key, int salt, short blockSizeHint, int dataLength, int flags) throws IOException {
        super(inputStream);
        // The hint is clamped to 4..8, so a hint of 16 gives 8-byte blocks and a hint of 2 gives
        // 4-byte blocks.
        blockSize = Math.min(Math.max(blockSizeHint, 4), 8);
        buffer = new byte[blockSize];
        keyA = new long[4];
        keyB = new long[4];
        // Starting with bufferPos equal to blockSize makes the first read load and decode a block.
        bufferPos = blockSize;
        bufferLimit = blockSize;
        keyA = KeySchedule.expandKey(key ^ flags, blockSize ^ flags);
        keyB = KeySchedule.expandKey(salt ^ flags, dataLength ^ flags);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (bufferPos >= bufferLimit) {
            return -1;
        }
        return buffer[bufferPos++] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        for (int i1 = offset; i1 < end; ++i1) {
            fillBuffer();
            // Returns the bytes copied so far, or -1 if none were copied: with offset 2 and length
            // 5 (end 7), running out at i1 = 5 returns 5 - (7 - 5) = 3.
            if (bufferPos >= bufferLimit) return i1 == offset ? -1 : length - (end - i1);
            buffer[i1] = this.buffer[bufferPos++];
        }
        return length;
    }

    @Override
    public long skip(long count) throws IOException {
        long s;
        // Skips by reading one byte at a time, so every skipped byte is still decoded and the key
        // state stays in step.
        for (s = 0; s < count && read() != -1; ++s);
        return s;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return bufferLimit - bufferPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void decodeBlock() {
        // KeySchedule.advanceKey runs before each block with the current block index.
        KeySchedule.advanceKey(keyA, keyB, blockIndex);
        for (int index = 0; index < blockSize; ++index) {
            // Byte index of the block is XORed with byte index of the key word chosen by
            // blockIndex, taking the low byte first.
            buffer[index] = (byte)(buffer[index] ^ (keyA[blockIndex] >> (index << 3) & 0xFF));
        }
        // The index cycles 0, 1, 2, 3, so four key words are used in turn.
        blockIndex = (short)((blockIndex + 1) % 4);
    }

    private int fillBuffer() throws IOException {
        int i, dataRead;
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        // A new block is loaded only once the current block has been fully consumed.
        if (bufferPos == blockSize) {
            buffer[0] = (byte)nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            i = 1;
            do {
                if ((dataRead = in.read(buffer, i, blockSize - i)) <= 0) break;
                i += dataRead;
            } while (i < blockSize);
            if (i < blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            decodeBlock();
            nextByte = in.read();
            bufferPos = 0;
            // on the last block, its final byte holds the padding length
            if (nextByte < 0) {
                // For example, with 8-byte blocks and a final byte of 3, only the first 5 bytes of
                // this block are returned.
                int padding = buffer[blockSize - 1] & 0xFF;
                if (padding > blockSize) {
                    throw new IllegalStateException("unexpected padding length");
                }
                bufferLimit = blockSize - padding;
            } else {
                bufferLimit = blockSize;
            }
        }
        return bufferLimit;
    }
}
