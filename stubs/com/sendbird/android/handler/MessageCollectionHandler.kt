// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.message.BaseMessage

@JvmSuppressWildcards // message lists as BaseMessageCollectionHandler's (List<BaseMessage>) for Java implementers
interface MessageCollectionHandler : BaseMessageCollectionHandler<GroupChannel, GroupChannelContext, MessageContext> {
    override fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    override fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    override fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel)
    override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
    override fun onHugeGapDetected()

    /** A failed message that can be sent again (one failed message in an update). */
    fun onFailedMessageResendableErrorDetected(channel: GroupChannel, message: BaseMessage) {}

    /** Failed messages that can be sent again (several messages in an update). */
    fun onFailedMessagesResendableErrorDetected(channel: GroupChannel, messages: List<BaseMessage>) {}
}
