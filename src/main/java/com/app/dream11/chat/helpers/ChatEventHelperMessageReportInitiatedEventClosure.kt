/*
 * Builds MessageReportInitiated from the captured message and the helper's chat channel, read only
 * when invoke runs, and passes it to the helper's feature for tracking. Missing channel fields
 * fall back to "" or -1, and OtherUserId stays null unless the channel is a DM whose opponent id
 * parses as a Long.
 */
package com.app.dream11.chat.helpers

import app.ChannelCustomType
import app.ChannelMemberCount
import app.ChannelUrl
import app.MessageType
import app.OtherUserId
import app.SenderId
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import o.MessageReportInitiated
import o.TintContextWrapper

/**
 * Function object that sends MessageReportInitiated for the message the user started to report;
 * the message is typed as in the message-reported event.
 */
internal class ChatEventHelperMessageReportInitiatedEventClosure(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val operatorReporting: Boolean,
) : () -> Unit {
    override fun invoke() {
        // A message that is neither a file nor a text message is sent with an empty type.
        val messageType = when {
            message is FileMessage -> "image"
            // This is a link only with a preview and non-null text that lacks "****"; null text
            // makes contains give null, not false, so it falls through to "text".
            message is TextMessage && message.linkPreview != null && message.message?.contains("****") == false -> "url"
            message is TextMessage -> "text"
            else -> ""
        }
        val channel = helper.chatChannel
        helper.feature.trackEvent(
            MessageReportInitiated(
                ChannelUrl(channel?.channelUrl ?: ""),
                ChannelCustomType(channel?.channelType ?: ""),
                ChannelMemberCount(channel?.memberCount ?: -1),
                TintContextWrapper(operatorReporting),
                MessageType(messageType),
                (channel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()?.let { OtherUserId(it) },
                SenderId(message.senderId?.toLongOrNull() ?: -1L)
            )
        )
    }
}
