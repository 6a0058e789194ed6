/*
 * Strategy for releasing the memory behind a direct ByteBuffer on demand.
 */
package o;

import java.nio.ByteBuffer;

public interface Cleaner {
    void freeDirectBuffer(ByteBuffer byteBuffer);
}
