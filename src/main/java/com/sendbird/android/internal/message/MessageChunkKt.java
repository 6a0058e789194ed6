/*
 * Merges into a possibly null accumulator. On null it returns other itself; otherwise it merges in
 * place and returns chunk.
 */
package com.sendbird.android.internal.message;

public final class MessageChunkKt {
    public static final MessageChunk mergedOrNew(MessageChunk chunk, MessageChunk other) {
        if (chunk == null) {
            return other;
        }
        chunk.merge(other);
        return chunk;
    }
}
