/*
 * Sends a MessageReportedEvent through the helper's feature when invoked, after classifying the
 * reported message by type. The channel url and type come from the helper and fall back to empty
 * strings.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import o.ActionName
import app.ChannelCustomType
import app.ChannelUrl
import o.IsCurrentUserAdmin
import o.MessageReportedEvent
import app.MessageType
import app.SenderId
import o.ReportCategory

internal class ChatEventHelperTrackMessageReportedEventClosure(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val isCurrentUserAdmin: Boolean,
    private val reason: String,
) : () -> Unit {
    override fun invoke() {
        // File messages are image, other non-text messages are empty, and text messages are text
        // or url depending on the link preview.
        val messageType = when {
            message is FileMessage -> {
                "image"
            }

            message is TextMessage && message.linkPreview != null -> {
                // A link preview counts as a url unless the text was masked
                val text = message.message
                if (text != null && !text.contains("****")) "url" else {
                    // The message is already a TextMessage here, so a masked "hi ****" or null
                    // text with a preview yields text.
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
        // A sender id that is null or not numeric is sent as -1, and the action name is always
        // report.
        helper.feature.trackEvent(
            MessageReportedEvent(
                reason = ReportCategory(reason),
                channelUrl = ChannelUrl(helper.getChannelUrl() ?: ""),
                channelType = ChannelCustomType(helper.getChannelType() ?: ""),
                isCurrentUserAdmin = IsCurrentUserAdmin(isCurrentUserAdmin),
                messageType = MessageType(messageType),
                actionName = ActionName("report"),
                senderId = SenderId(
                    message.senderId?.toLongOrNull() ?: -1L
                )
            )
        )
    }
}
