package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import app.ChannelCustomType
import app.ChannelUrl
import app.MessageType
import o.ReportCategorySelected
import o.ReportCategory
import o.`TooltipCompatHandler$1` as SenderProperty

/**
 * Function object that sends ReportCategorySelected, classifying the message the same way as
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
        // Sender id is sent as a number, -1 when null or not numeric, as in the message-reported event.
        helper.feature.trackEvent(
            ReportCategorySelected(
                ReportCategory(reason),
                ChannelUrl(helper.chatChannel?.channelUrl ?: ""),
                ChannelCustomType(helper.chatChannel?.channelType ?: ""),
                MessageType(messageType),
                SenderProperty(message.senderId?.toLongOrNull() ?: -1L),
            )
        )
    }
}
