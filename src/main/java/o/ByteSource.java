package o;

import java.io.IOException;
import java.io.InputStream;

/** A source of bytes that ByteSourceInputStream reads from, feeds and closes. */
public interface ByteSource<T> {
    int read(byte[] buffer, int off, int len) throws IOException;

    void close() throws IOException;

    /** Takes up to size more bytes from the given stream into this source. */
    void feed(InputStream in, int size) throws IOException;

    byte[] getBuffer();
}
