/*
 * Declares a factory for PooledByteBuffer instances built from an input stream, optionally with an
 * int argument, or from a byte array, and for PooledByteBufferOutputStream instances.
 */
package o;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.InputStream;

public interface PooledByteBufferFactory {
    PooledByteBuffer newByteBuffer(final InputStream p0) throws IOException;
    
    PooledByteBuffer newByteBuffer(final InputStream p0, final int p1) throws IOException;
    
    PooledByteBuffer newByteBuffer(final byte[] p0);
    
    PooledByteBufferOutputStream newOutputStream();
    
    PooledByteBufferOutputStream newOutputStream(final int p0);
}
