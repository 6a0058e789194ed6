package o

import app.AnalyticsEvent
import app.ChannelCustomType
import app.ChannelUrl
import app.MessageType
import app.SenderId

/** Whether the user reporting is an admin of the channel. */
data class IsCurrentUserAdmin(val value: Boolean)

/** What the user did with the message (e.g. "report"). */
data class ActionName(val value: String)

/** A chat message was reported, with the reason picked. */
data class MessageReportedEvent(
    val reason: ReportCategory, val channelUrl: ChannelUrl, val channelType: ChannelCustomType?,
    val isCurrentUserAdmin: IsCurrentUserAdmin?, val messageType: MessageType?, val actionName: ActionName?,
    val senderId: SenderId?,
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = HashMap<String, Any>().apply {
        put("eventName", "MessageReported")
        put("reason", reason.value)
        put("channelUrl", channelUrl.value)
        channelType?.let { put("channel_custom_type", it.value) }
        isCurrentUserAdmin?.let { put("isCurrentUserAdmin", it.value) }
        messageType?.let { put("messageType", it.value) }
        actionName?.let { put("actionName", it.value) }
        senderId?.let { put("senderId", it.value) }
    }
}
