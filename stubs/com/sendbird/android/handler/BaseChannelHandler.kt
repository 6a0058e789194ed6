// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

abstract class BaseChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnmuted(channel: BaseChannel, user: User) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnbanned(channel: BaseChannel, user: User) {}
    open fun onOperatorUpdated(channel: BaseChannel) {}
    open fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
}
