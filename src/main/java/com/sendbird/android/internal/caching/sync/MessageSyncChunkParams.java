/*
 * Adds a list of already fetched message chunks to the channel and trigger of MessageSyncParams;
 * the list is kept and returned by reference, not copied.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.message.MessageChunk;

import java.util.List;

public final class MessageSyncChunkParams extends MessageSyncParams {

    private final List<MessageChunk> fetchedChunks;

    public MessageSyncChunkParams(BaseChannel channel, MessageSyncTrigger trigger, List<MessageChunk> fetchedChunks) {
        super(channel, trigger);
        this.fetchedChunks = fetchedChunks;
    }

    public final List<MessageChunk> getFetchedChunks() {
        return fetchedChunks;
    }
}
