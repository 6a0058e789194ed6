/*
 * Runs as a callback on a group channel after a message is sent. It refreshes the sending member's
 * properties from the message's sender. It also sets the channel's last message by creation time,
 * upserts the channel into the cache only if that changed, and always stores the message and
 * notifies. It returns whether the last message was updated.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.Sender

/** Updates the sender's member data, the last message and the cache of a group channel with a sent message. */
internal class FileMessageCommandQueueSendFileMessageInlinedSendMessageClosure1x1(
    private val message: BaseMessage,
    private val channelManager: ChannelManager,
    private val channel: BaseChannel,
) : (GroupChannel) -> Boolean {
    override fun invoke(channel: GroupChannel): Boolean {
        val sender: Sender? = message._sender
        val member: Member? = channel.getMember(sender?.userId)
        // Member data is updated only when the message has a sender who is also a member of the
        // channel.
        if (sender != null && member != null) {
            member.updateProperties(sender)
        }
        return channel.setLastMessageByCreatedAt(message).also { isLastMessageUpdated ->
            if (isLastMessageUpdated) {
                // The cache calls use the channel given to the constructor, not the group channel
                // passed to invoke.
                channelManager.channelCacheManager.upsertChannel(this.channel)
            }
            channelManager.channelCacheManager.upsertMessagesAndNotify(this.channel, listOf(message))
        }
    }
}
