package com.app.dream11.chat

import android.text.TextUtils
import com.app.dream11.chat.models.ChatMessageTypeSupportHelper
import java.io.Serializable

/**
 * One received chat message as kept for the local notification tray: the channel, the message and
 * when it arrived. Stored serialized per chat id, so it stays Serializable.
 */
class ChatNotificationModel(
    val chatChannelInfo: ChatChannelInfo,
    val chatMessageInfo: ChatMessageInfo,
) : Serializable {

    /** Arrival time; used as the message time in the notification style. */
    val timestamp: Long = System.currentTimeMillis()

    val chatId: String get() = chatChannelInfo.id

    private val isDirectMessage: Boolean get() = chatChannelInfo.customType == "DM"

    /** A direct message is titled with the sender's team name, a group message with the group name. */
    val chatNotificationTitle: String
        get() = if (isDirectMessage) chatMessageInfo.messageSender?.teamName ?: chatChannelInfo.name
        else chatChannelInfo.name

    /** Picture shown with the notification: the sender's for a direct message, else the group cover. */
    val chatNotificationPicUrl: String
        get() = if (isDirectMessage) chatMessageInfo.messageSender?.profilePic.orEmpty()
        else chatChannelInfo.coverUrl

    /** Text of the line (HTML); in groups it is prefixed with the sender's team name in bold. */
    val finalMessageText: String
        get() {
            val text = TextUtils.htmlEncode(chatMessageInfo.messageTextWithIcons)
            val sender = chatMessageInfo.messageSender?.teamName
            return if (isDirectMessage || sender.isNullOrBlank()) text
            else "<b>${TextUtils.htmlEncode(sender)}</b>: $text"
        }

    /** Only message kinds this app version can show, with something to show, make a notification. */
    fun isNotificationDisplayable(): Boolean {
        val type = chatMessageInfo.messageCustomType
        val supported = ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(type) ||
            ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(type)
        return supported && chatId.isNotEmpty() && chatMessageInfo.messageTextWithIcons.isNotBlank()
    }

    private companion object {
        private const val serialVersionUID = 48745371746529L
    }
}
