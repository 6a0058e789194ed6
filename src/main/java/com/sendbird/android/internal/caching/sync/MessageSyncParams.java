/*
 * Holds the channel and trigger shared by the message-sync parameter types. Its package-private
 * constructor limits subclasses to this package, and both values are fixed after construction.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public abstract class MessageSyncParams {

    private final BaseChannel channel;
    private final MessageSyncTrigger trigger;

    /*package*/ MessageSyncParams(BaseChannel channel, MessageSyncTrigger trigger) {
        this.channel = channel;
        this.trigger = trigger;
    }

    public final BaseChannel getChannel() {
        return channel;
    }

    public final MessageSyncTrigger getTrigger() {
        return trigger;
    }
}
