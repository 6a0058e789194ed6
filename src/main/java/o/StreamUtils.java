/*
 * Copies an input stream to an output stream in 4096-byte chunks until end of stream and returns
 * the byte count; neither stream is flushed or closed.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static long copy(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        final byte[] buffer = new byte[4096];
        long total = 0L;
        while (true) {
            final int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            // Only the bytes actually read are written: a 10000-byte stream may arrive as 4096,
            // 4096 and 1808, giving a total of 10000.
            outputStream.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}
