// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Sender

/** A text message. */
class UserMessage internal constructor(
    channelUrl: String, messageId: Long, requestId: String, message: String, data: String,
    customType: String, createdAt: Long, sender: Sender?,
) : BaseMessage(channelUrl, messageId, requestId, message, data, customType, createdAt, sender) {
    override val typeCode: String get() = "MESG"

    /** Sets [poll] as this message's poll unless it holds another poll or a newer copy; true when it changed. */
    internal fun applyPoll(poll: com.sendbird.android.poll.Poll): Boolean {
        val current = this.poll
        if (current != null && (current.id != poll.id || current.updatedAt > poll.updatedAt)) return false
        this.poll = poll
        return true
    }
    override fun copyMessage(): BaseMessage =
        copyBaseInto(UserMessage(channelUrl, messageId, requestId, message, data, customType, createdAt, sender))

    private constructor(m: UserMessage, context: SendbirdContext?, channelManager: ChannelManager?) :
        this(m.channelUrl, m.messageId, m.reqId, m.message, m.data, m.customType, m.createdAt, m.sender) {
        m.copyBaseInto(this)
        this.context = context
        this.channelManager = channelManager
    }

    /** A text message from the server's JSON (SDK message factory). */
    internal constructor(context: SendbirdContext?, channelManager: ChannelManager?, json: JsonObject) :
        this(fromJson(typed(json, "MESG")) as UserMessage, context, channelManager)

    /** The pending local copy of a text message the current user sends in [channel]. */
    internal constructor(context: SendbirdContext?, channelManager: ChannelManager?, channel: BaseChannel, params: UserMessageCreateParams) :
        this(channel.url, 0L, generateRequestId(), params.message, params.data ?: "", params.customType ?: "",
            System.currentTimeMillis(), Sender.toSender(context?.currentUser, channel.currentUserRole)) {
        this.context = context
        this.channelManager = channelManager
        sendingStatus = SendingStatus.PENDING
        parentMessageId = params.parentMessageId
    }

    /** A pending copy of [original] sent again to [targetChannel]. */
    internal constructor(context: SendbirdContext?, channelManager: ChannelManager?, targetChannel: BaseChannel, original: UserMessage) :
        this(targetChannel.url, 0L, generateRequestId(), original.message, original.data, original.customType,
            System.currentTimeMillis(), Sender.toSender(context?.currentUser, targetChannel.currentUserRole)) {
        this.context = context
        this.channelManager = channelManager
        sendingStatus = SendingStatus.PENDING
    }
}
