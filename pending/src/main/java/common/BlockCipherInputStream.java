/*
 * Turns a stream of 8-byte ciphertext blocks into plaintext, one block at a time. Each read calls
 * fillBuffer first. When the current block is used up, fillBuffer reads a full block, decrypts it
 * in place through BlockCipher.processBlock with keys from a KeySchedule, and reads one byte ahead
 * to learn whether that block is the last. blockPos and blockLimit bound the bytes still to be
 * served from the shared buffer, and the padding byte shortens the final block's limit. In mode 2
 * the iv and previous arrays carry the chaining state from one block to the next.
 */
package common;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a stream of 8-byte cipher blocks. In mode 2 each decoded block is XORed with the
 * previous ciphertext block (CBC). The last byte of the final block holds the padding length.
 */
public class BlockCipherInputStream extends FilterInputStream {
    private byte[] buffer;
    private KeySchedule cipher;
    private int blockLimit;
    private int blockPos;
    private int mode;
    private final int rounds;
    private byte[] iv;
    /**
     * Holds the one byte read ahead of the current block; Integer.MAX_VALUE means nothing has been
     * read yet, and a negative value means the source is exhausted.
     */
    private int pendingByte = Integer.MAX_VALUE;
    private byte[] previous;
    private int[] words;

    public BlockCipherInputStream(InputStream inputStream, int[] key, byte[] initialIv, int requestedRounds, boolean initAsEncryption, int mode) throws IOException {
        super(inputStream);
        // Rounds are clamped to 3..16, so a request of 1 gives 3 and a request of 20 gives 16.
        this.rounds = Math.min(Math.max(requestedRounds, 3), 16);
        this.buffer = new byte[8];
        this.iv = new byte[8];
        this.previous = new byte[8];
        this.words = new int[2];
        // Starting both at 8 marks the buffer as used up, so the first read triggers fillBuffer.
        this.blockPos = 8;
        this.blockLimit = 8;
        this.mode = mode;
        if (mode == 2) {
            System.arraycopy(initialIv, 0, this.iv, 0, 8);
        }
        this.cipher = new KeySchedule(key, this.rounds, true, initAsEncryption);
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void decryptBlock() {
        int currentMode = this.mode;
        byte[] block = this.buffer;
        if (currentMode == 2) {
            // The ciphertext must be saved before decryption overwrites the buffer, because it
            // becomes the chaining value for the next block.
            System.arraycopy(block, 0, this.previous, 0, block.length);
        }
        byte[] input = this.buffer;
        // Packs bytes 0-3 and 4-7 big-endian into two ints; the masks drop sign extension, so
        // bytes 0x01 0x02 0x03 0x04 give 0x01020304.
        BlockCipher.processBlock((((input[0] << 24) & -16777216) + ((input[1] << 16) & 16711680) + ((input[2] << 8) & 65280)) + (input[3] & 255), (((input[4] << 24) & -16777216) + ((input[5] << 16) & 16711680) + ((input[6] << 8) & 65280)) + (input[7] & 255), false, this.rounds, this.cipher.primaryKeys, this.cipher.secondaryKeys, this.words);
        int[] output = this.words;
        int left = output[0];
        byte[] result = this.buffer;
        result[0] = (byte) (left >> 24);
        result[1] = (byte) (left >> 16);
        result[2] = (byte) (left >> 8);
        result[3] = (byte) left;
        result[4] = (byte) (output[1] >> 24);
        result[5] = (byte) (output[1] >> 16);
        result[6] = (byte) (output[1] >> 8);
        result[7] = (byte) output[1];
        if (this.mode == 2) {
            xorWithIv();
            byte[] chain = this.previous;
            System.arraycopy(chain, 0, this.iv, 0, chain.length);
        }
    }

    private void xorWithIv() {
        int i = 0;
        while (i < 8) {
            byte[] block = this.buffer;
            block[i] = (byte) (block[i] ^ this.iv[i]);
            i++;
        }
    }

    private int fillBuffer() throws IOException {
        if (this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = this.in.read();
        }
        int pos = this.blockPos;
        if (pos == 8) {
            this.buffer[0] = (byte) this.pendingByte;
            int first = this.pendingByte;
            if (first >= 0) {
                int filled = 1;
                do {
                    int read = this.in.read(this.buffer, filled, 8 - filled);
                    if (read > 0) {
                        filled += read;
                        continue;
                    } else if (filled < 8) {
                        // A read that ends before 8 bytes leaves a partial block, which is
                        // rejected here.
                        throw new IllegalStateException("unexpected block size");
                    }
                } while (filled < 8);
                if (filled >= 8) {
                    decryptBlock();
                    int next = this.in.read();
                    this.pendingByte = next;
                    this.blockPos = 0;
                    // At end of stream the last plaintext byte is the pad count, so a value of 3
                    // leaves 5 readable bytes.
                    this.blockLimit = next < 0 ? 8 - (this.buffer[7] & 255) : 8;
                } else {
                    throw new IllegalStateException("unexpected block size");
                }
            } else {
                // A negative look-ahead byte at a block boundary raises this exception, including
                // when the source is empty from the start.
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.blockLimit;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return this.blockLimit - this.blockPos;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        int pos = this.blockPos;
        if (pos >= this.blockLimit) {
            return -1;
        }
        byte[] block = this.buffer;
        this.blockPos = pos + 1;
        return block[pos] & 255;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int end = len + off;
        int index = off;
        while (index < end) {
            fillBuffer();
            int pos = this.blockPos;
            if (pos >= this.blockLimit) {
                // Returns -1 only when nothing was copied; otherwise it returns the count so far,
                // e.g. off 0 and len 10 stopping at index 6 gives 6.
                return index == off ? -1 : len - (end - index);
            }
            byte[] block = this.buffer;
            this.blockPos = pos + 1;
            b[index] = block[pos];
            index++;
        }
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n && read() != -1) {
            skipped++;
        }
        return skipped;
    }
}
