package o;

import java.nio.ByteBuffer;

/**
 * Releases a direct ByteBuffer.
 */
public interface getDocumentId {
    void freeDirectBuffer(ByteBuffer byteBuffer);
}
