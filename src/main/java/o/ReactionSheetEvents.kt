package o

import app.AnalyticsEvent
import app.ChannelUrl
import app.MessageId
import app.SenderId
import app.ErrorMessage
import tracking.ErrorCode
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

/** Whether the message is in a DM channel, as an event property. */
data class IsDM(val value: Boolean)

/** A tab of the reactions sheet failed to load the users who reacted (first page only). */
data class ChatReactionTrackEvent(
    val channelUrl: ChannelUrl, val messageId: MessageId, val senderId: SenderId, val reactionKey: ReactionId,
    val isDM: IsDM, val errorCode: ErrorCode, val errorMessage: ErrorMessage,
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "ChatReactionTabLoadFailed", "channelUrl" to channelUrl.value, "messageId" to messageId.value,
        "senderId" to senderId.value, "reactionId" to reactionKey.value, "isDM" to isDM.value,
        "errorCode" to errorCode.value, "errorMessage" to errorMessage.value,
    )
}
