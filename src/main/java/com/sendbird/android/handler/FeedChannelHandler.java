/*
 * Receives channel events for feed channels by extending BaseChannelHandler. It overrides the
 * moderation, freeze, metadata, meta-counter, operator and reaction callbacks with empty bodies,
 * so those events are ignored unless a subclass overrides them. It also adds two more no-op hooks,
 * one for thread info updates and one for read status changes on a FeedChannel, which a subclass
 * may override to react.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ThreadInfoUpdateEvent;
import com.sendbird.android.user.RestrictedUser;
import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

/**
 * The handler class to receive events regarding [FeedChannel].
 */
public abstract class FeedChannelHandler extends BaseChannelHandler {

    /**
     * Does nothing beyond the superclass constructor; the class holds no state of its own.
     */
    public FeedChannelHandler() {
        super();
    }

    /**
     * Mute, unmute, ban and unban events reach a feed handler but are discarded here.
     */
    @Override
    public void onUserMuted(BaseChannel channel, RestrictedUser restrictedUser) {

    }

    @Override
    public void onUserUnmuted(BaseChannel channel, User user) {

    }

    @Override
    public void onUserBanned(BaseChannel channel, RestrictedUser restrictedUser) {

    }

    @Override
    public void onUserUnbanned(BaseChannel channel, User user) {

    }

    /**
     * Freeze state changes are likewise dropped unless a subclass overrides these two.
     */
    @Override
    public void onChannelFrozen(BaseChannel channel) {

    }

    @Override
    public void onChannelUnfrozen(BaseChannel channel) {

    }

    /**
     * Metadata and meta-counter changes are also ignored by default.
     */
    @Override
    public void onMetaDataCreated(BaseChannel channel, Map<String, String> metaDataMap) {

    }

    @Override
    public void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaDataMap) {

    }

    @Override
    public void onMetaDataDeleted(BaseChannel channel, List<String> keys) {

    }

    @Override
    public void onMetaCountersCreated(BaseChannel channel, Map<String, Integer> metaCounterMap) {

    }

    @Override
    public void onMetaCountersUpdated(BaseChannel channel, Map<String, Integer> metaCounterMap) {

    }

    @Override
    public void onMetaCountersDeleted(BaseChannel channel, List<String> keys) {

    }

    @Override
    public void onOperatorUpdated(BaseChannel channel) {

    }

    @Override
    public void onReactionUpdated(BaseChannel channel, ReactionEvent reactionEvent) {

    }

    // not a BaseChannelHandler member in the stand-in core (group handlers declare it)

    public void onThreadInfoUpdated(BaseChannel channel, ThreadInfoUpdateEvent threadInfoUpdateEvent) {

    }

    /**
     * Triggered when there's a change in the read status.
     *
     * @param channel Channel that has a change in the read status
     */
    public void onReadStatusUpdated(FeedChannel channel) {

    }
}
