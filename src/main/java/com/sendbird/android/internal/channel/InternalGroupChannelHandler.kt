package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.ThreadInfoUpdateEvent

/** A group channel handler the SDK registers for its own collections; it also hears thread info updates. */
internal abstract class InternalGroupChannelHandler : GroupChannelHandler() {
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
}
