/*
 * Extends MessageSyncParams with a starting timestamp and two loop counts, previous and next, all
 * stored as given without range checks.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public final class MessageSyncLoopParams extends MessageSyncParams {

    /**
     * Neither constructor checks the sign, so any long value is kept unchanged.
     */
    private final long startingTs;
    private final int prevLoopCount;
    private final int nextLoopCount;

    public MessageSyncLoopParams(BaseChannel channel,
                                 MessageSyncTrigger trigger,
                                 long startingTs) {
        // The short constructor sets both loop counts to 1. For example, startingTs 1000 yields
        // prevLoopCount 1 and nextLoopCount 1.
        this(channel, trigger, startingTs, 1, 1);
    }

    public MessageSyncLoopParams(BaseChannel channel,
                                 MessageSyncTrigger trigger,
                                 long startingTs,
                                 int prevLoopCount,
                                 int nextLoopCount) {
        super(channel, trigger);
        this.startingTs = startingTs;
        this.prevLoopCount = prevLoopCount;
        this.nextLoopCount = nextLoopCount;
    }

    public final long getStartingTs() {
        return startingTs;
    }

    public final int getPrevLoopCount() {
        return prevLoopCount;
    }

    public final int getNextLoopCount() {
        return nextLoopCount;
    }
}
