/*
 * Delivers a page of feed channel changes: updated channels, deleted channel URLs, a hasMore flag
 * and a token.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.exception.SendbirdException;

import java.util.List;

public interface FeedChannelChangeLogsHandler {
    public abstract void onResult(List<FeedChannel> updatedChannels, List<String> deletedChannelUrls, boolean hasMore, String token, SendbirdException e);
}
