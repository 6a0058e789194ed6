/*
 * Extends MessageSyncParams with a previous and a next target timestamp, both fixed at
 * construction and stored as given, with no check of sign or ordering between them.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public final class MessageSyncTargetTsParams extends MessageSyncParams {

    private final long prevTargetTs;
    private final long nextTargetTs;

    public MessageSyncTargetTsParams(BaseChannel channel,
                                     MessageSyncTrigger trigger,
                                     long prevTargetTs,
                                     long nextTargetTs) {
        super(channel, trigger);
        this.prevTargetTs = prevTargetTs;
        this.nextTargetTs = nextTargetTs;
    }

    public final long getPrevTargetTs() {
        return prevTargetTs;
    }

    public final long getNextTargetTs() {
        return nextTargetTs;
    }
}
