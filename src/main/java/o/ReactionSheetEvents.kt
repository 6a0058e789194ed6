package o

import app.AnalyticsEvent
import app.ChannelUrl
import app.MessageId
import app.SenderId
import shared.ReactionId

// Events of the sheet that lists every reaction on a chat message.

/** The reactions sheet of a message was shown. */
data class BottomSheetLoadedEvent(val channelUrl: ChannelUrl, val messageId: MessageId, val senderId: SenderId) :
    AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "ChatReactionBottomSheetLoaded", "channelUrl" to channelUrl.value,
        "messageId" to messageId.value, "senderId" to senderId.value,
    )
}

/** A reaction's tab was picked in the reactions sheet. */
data class TabSelectedEvent(
    val channelUrl: ChannelUrl, val messageId: MessageId, val reactionKey: ReactionId, val senderId: SenderId,
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "ChatReactionTabSelected", "channelUrl" to channelUrl.value, "messageId" to messageId.value,
        "reactionId" to reactionKey.value, "senderId" to senderId.value,
    )
}
