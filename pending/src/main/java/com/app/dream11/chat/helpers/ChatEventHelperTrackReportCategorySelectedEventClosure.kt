package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import o.ChannelType
import o.ChannelUrl
import o.MessageType
import o.ReportCategorySelectedEvent
import o.ReportReason
import o.SenderProperty

/**
 * Function object that sends ReportCategorySelectedEvent, classifying the message the same way as
 * the message-reported event.
 */
internal class ChatEventHelperTrackReportCategorySelectedEventClosure(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val reason: String,
) : () -> Unit {
    override fun invoke() {
        val messageType = when {
            message is FileMessage -> {
                "image"
            }

            message is TextMessage && message.linkPreview != null -> {
                // A link preview counts as a url unless the text was masked
                val text = message.message
                // A link preview on masked text, or on a null message, falls back to "text".
                if (text != null && !text.contains("****")) "url" else {
                    if (message is TextMessage) {
                        "text"
                    } else {
                        ""
                    }
                }
            }

            message is TextMessage -> {
                "text"
            }

            else -> {
                ""
            }
        }
        // Sender id is sent as the raw string, with an empty string when null, unlike the -1
        // fallback in the message-reported event.
        helper.feature.trackEvent(
            ReportCategorySelectedEvent(
                reason = ReportReason(reason),
                channelUrl = ChannelUrl(helper.chatChannel?.channelUrl ?: ""),
                messageType = MessageType(messageType),
                channelType = ChannelType(helper.chatChannel?.channelType ?: ""),
                senderProperty = SenderProperty(message.senderId ?: ""),
            )
        )
    }
}
