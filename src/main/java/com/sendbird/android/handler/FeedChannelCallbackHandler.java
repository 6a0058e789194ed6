/*
 * Callback that hands back one FeedChannel with a SendbirdException in a single call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.exception.SendbirdException;

public interface FeedChannelCallbackHandler {
    public abstract void onResult(FeedChannel channel, SendbirdException e);
}
