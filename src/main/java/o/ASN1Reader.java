package o;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class ASN1Reader {
    /**
     * Reads a big-endian unsigned 16-bit value; 0x01,0x02 gives 258.
     */
    public static final int readUInt16(InputStream inputStream) throws IOException {
        int high = inputStream.read();
        int low = inputStream.read();
        // Only the second byte is checked, but a missing first byte makes the second read -1 as
        // well.
        if (low < 0) {
            throw new EOFException();
        }
        return low | (high << 8);
    }

    private static final byte[] readBytes(InputStream inputStream, int length) throws IOException {
        if (length < 1) {
            return new byte[0];
        }
        byte[] bytes = new byte[length];
        // One read() call may return fewer bytes than asked even before end of stream, so read
        // until all bytes arrive; end of stream before that throws EOFException.
        int offset = 0;
        int count;
        while (offset < length && (count = inputStream.read(bytes, offset, length - offset)) > 0) {
            offset += count;
        }
        if (length == offset) {
            return bytes;
        }
        throw new EOFException();
    }

    public static final byte[] readLengthPrefixed(InputStream inputStream) throws IOException {
        return readBytes(inputStream, readUInt16(inputStream));
    }
}
