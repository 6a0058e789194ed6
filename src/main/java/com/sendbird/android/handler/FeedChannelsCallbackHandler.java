/*
 * Callback returning a list of FeedChannel objects with a SendbirdException in one call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.exception.SendbirdException;

import java.util.List;

public interface FeedChannelsCallbackHandler {
    public abstract void onResult(List<FeedChannel> channels, SendbirdException e);
}
