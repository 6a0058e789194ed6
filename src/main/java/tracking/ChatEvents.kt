/*
 * Every event class is a data class whose getProperties unwraps each wrapper field's value and
 * passes name-value pairs to eventProperties. Most events first spread channelProperties for the
 * five shared channel keys, sourcedEvent adds a "source" key on top of those, and reactionEvent
 * starts from the channel url, message id and sender id. Because nulls are dropped, a nullable
 * field left null produces no key, so one event name can carry different key sets from call to
 * call. Key names mix camelCase and snake_case exactly as written, and renaming one changes the
 * key the event is sent with.
 */
package tracking

import app.AnalyticsEvent
import app.ChannelCustomType
import app.ChannelMemberCount
import app.ChannelUrl
import app.ContestId
import app.ErrorMessage
import app.IsAdmin
import app.MediaType
import app.MessageId
import app.MessageType
import app.OtherUserId
import app.ParentMessageSenderId
import app.ParentMessageType
import app.SenderId
import app.Source
import common.ContestChatType
import o.EditType
import o.IsMobileVerified
import o.SelectionProperty
import shared.ReactionCount
import shared.ReactionId

// The chat window's analytics events that the app's event classes lack. Like those, each one's
// property map holds "eventName" and leaves out the properties that are null.

/** The event's property map: its name, then every property that is not null. */
internal fun eventProperties(name: String, vararg properties: Pair<String, Any?>): Map<String, Any> {
    // A HashMap keeps no insertion order, so readers must look values up by key. When two pairs
    // share a key, the last non-null one wins.
    val map = HashMap<String, Any>()
    // Written before the pairs, so a non-null pair named "eventName" would replace it. None of the
    // callers here pass that key.
    map["eventName"] = name
    // Each pair is destructured into key and value. For example, ("X", "a" to 1, "b" to null)
    // gives {eventName=X, a=1}, and with no pairs the map holds just the name.
    for ((key, value) in properties) if (value != null) map[key] = value
    return map
}

/** Properties every channel event carries: url, type, member count, admin flag, other user. */
private fun channelProperties(
    channelUrl: ChannelUrl?, type: ChannelCustomType?, memberCount: ChannelMemberCount?, isAdmin: IsAdmin?,
    otherUserId: OtherUserId? = null,
): Array<Pair<String, Any?>> = arrayOf(
    "channelUrl" to channelUrl?.value, "channel_custom_type" to type?.value,
    "channel_member_count" to memberCount?.value, "isAdmin" to isAdmin?.value, "other_user_id" to otherUserId?.value,
)

/**
 * contestChatType, messageId and groupId are required. groupType, memberCount and contestId must
 * be passed but may be null. Every later field defaults to null, so a caller that gives only the
 * first six fields gets no key for any of the defaulted ones.
 */
data class MessageSentEvent(
    val contestChatType: ContestChatType, val messageId: MessageId, val groupId: ChannelUrl,
    val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?, val contestId: ContestId?,
    val isAdmin: IsAdmin? = null, val isReply: IsReply? = null, val mediaType: MediaType? = null,
    val messageType: MessageType? = null, val messageLength: MessageLength? = null, val otherUserId: OtherUserId? = null,
    val parentMessageText: ParentMessageText? = null, val parentMessageSenderId: ParentMessageSenderId? = null,
    val parentMessageType: ParentMessageType? = null, val source: Source? = null, val url: Url? = null,
) : AnalyticsEvent {
    // The spread operator * turns the five channel pairs into separate vararg entries ahead of the
    // message pairs. contestChatType is read through its value() method, not a value property.
    override fun getProperties() = eventProperties(
        "MessageSent", *channelProperties(groupId, groupType, memberCount, isAdmin, otherUserId),
        "contestChatType" to contestChatType.value(), "messageId" to messageId.value, "contestId" to contestId?.value,
        "isReply" to isReply?.value, "media_type" to mediaType?.value, "messageType" to messageType?.value,
        "messageLength" to messageLength?.value, "parentMessageText" to parentMessageText?.value,
        "parentMessageSenderId" to parentMessageSenderId?.value, "parentMessageType" to parentMessageType?.value,
        "source" to source?.value, "url" to url?.value,
    )
}

/**
 * Apart from groupId, source is the only non-null field. The peer user goes under "peer_user_id",
 * not the "other_user_id" key that channelProperties would give it.
 */
data class ChatOpenFailedEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin?, val isMobileVerified: IsMobileVerified?, val peerUserId: OtherUserId?, val source: Source,
) : AnalyticsEvent {
    /**
     * channelProperties is called without otherUserId, so its "other_user_id" pair is null and
     * dropped, and the peer id appears only under its own key.
     */
    override fun getProperties() = eventProperties(
        "ChatOpenFailed", *channelProperties(groupId, groupType, memberCount, isAdmin),
        "isMobileVerified" to isMobileVerified?.value, "peer_user_id" to peerUserId?.value, "source" to source.value,
    )
}

/** A channel event with the common channel properties and the source screen. */
private fun sourcedEvent(
    name: String, groupId: ChannelUrl, groupType: ChannelCustomType?, memberCount: ChannelMemberCount?,
    isAdmin: IsAdmin?, otherUserId: OtherUserId?, source: Source?,
) = eventProperties(name, *channelProperties(groupId, groupType, memberCount, isAdmin, otherUserId), "source" to source?.value)

data class ChatImageModeratedEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin?, val otherUserId: OtherUserId?, val source: Source?,
) : AnalyticsEvent {
    // sourcedEvent gives the channel keys, including other_user_id, plus "source" when source is
    // not null.
    override fun getProperties() = sourcedEvent("ChatImageModerated", groupId, groupType, memberCount, isAdmin, otherUserId, source)
}

data class ImageOpenedEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin?, val senderId: SenderId?,
) : AnalyticsEvent {
    /**
     * other_user_id is left out by not passing it, and the message sender goes under "senderId".
     */
    override fun getProperties() = eventProperties(
        "ImageOpened", *channelProperties(groupId, groupType, memberCount, isAdmin), "senderId" to senderId?.value,
    )
}

/** The user picked a contest type to create from the chat. */
data class ScrollingTabContainerViewClosure(val channelUrl: ChannelUrl, val source: Source, val editType: EditType) :
    AnalyticsEvent {
    /**
     * Builds its map directly from three non-null fields rather than through channelProperties.
     * The edit type is sent under "type".
     */
    override fun getProperties() = eventProperties(
        "CreateContestTypeSelected", "channelUrl" to channelUrl.value, "source" to source.value, "type" to editType.value,
    )
}

data class JumpToBottomClickedEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin?, val otherUserId: OtherUserId?,
) : AnalyticsEvent {
    /**
     * Passes null as source, so sourcedEvent's "source" pair is always dropped here. The map holds
     * eventName plus whichever channel keys are not null.
     */
    override fun getProperties() = sourcedEvent("JumpToBottomClicked", groupId, groupType, memberCount, isAdmin, otherUserId, null)
}

data class MessageSendingFailedEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val errorCode: ErrorCode?, val errorMessage: ErrorMessage?, val isAdmin: IsAdmin?, val otherUserId: OtherUserId?,
) : AnalyticsEvent {
    /**
     * errorCode is this package's ErrorCode, which holds an Int. GroupMuteFailedEvent uses
     * app.ErrorCode instead.
     */
    override fun getProperties() = eventProperties(
        "MessageSendingFailed", *channelProperties(groupId, groupType, memberCount, isAdmin, otherUserId),
        "errorCode" to errorCode?.value, "errorMessage" to errorMessage?.value,
    )
}

/**
 * groupId is nullable here, unlike in most events, so even "channelUrl" can be missing.
 */
data class GroupMuteFailedEvent(
    val groupId: ChannelUrl?, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val statusCode: app.ErrorCode?, val errorMessage: ErrorMessage?, val isAdmin: IsAdmin?,
) : AnalyticsEvent {
    /**
     * The failure code is sent under "statusCode", while the other error events here use
     * "errorCode".
     */
    override fun getProperties() = eventProperties(
        "GroupMuteFailed", *channelProperties(groupId, groupType, memberCount, isAdmin),
        "statusCode" to statusCode?.value, "errorMessage" to errorMessage?.value,
    )
}

/**
 * Member count and admin flag arrive as MemberCountText and IsAdminText, so those keys hold
 * strings. selectedValue is the only required field.
 */
data class ExitGroupPopUpClickedEvent(
    val groupType: ChannelCustomType?, val memberCount: MemberCountText?, val channelUrl: ChannelUrl?,
    val isAdmin: IsAdminText?, val selectedValue: SelectedValue,
) : AnalyticsEvent {
    /**
     * Builds the channel keys by hand with the same names channelProperties uses, but with no
     * other_user_id.
     */
    override fun getProperties() = eventProperties(
        "ExitGroupPopUpClicked", "channel_custom_type" to groupType?.value, "channel_member_count" to memberCount?.value,
        "channelUrl" to channelUrl?.value, "isAdmin" to isAdmin?.value, "selectedValue" to selectedValue.value,
    )
}

data class GroupExitBlockConfirmedEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin?, val otherUserId: OtherUserId?,
) : AnalyticsEvent {
    /**
     * Same shape as JumpToBottomClicked: sourcedEvent with a null source, so no "source" key.
     */
    override fun getProperties() = sourcedEvent("GroupExitBlockConfirmed", groupId, groupType, memberCount, isAdmin, otherUserId, null)
}

data class ExitGroupPopupCanceledEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin?, val otherUserId: OtherUserId?,
) : AnalyticsEvent {
    /**
     * Same keys as GroupExitBlockConfirmed under its own event name. The source is null here too.
     */
    override fun getProperties() = sourcedEvent("ExitGroupPopupCanceled", groupId, groupType, memberCount, isAdmin, otherUserId, null)
}

data class MediaSelectorOpenedEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin?, val otherUserId: OtherUserId?,
) : AnalyticsEvent {
    /**
     * sourcedEvent with a null source, so only the channel keys can appear.
     */
    override fun getProperties() = sourcedEvent("MediaSelectorOpened", groupId, groupType, memberCount, isAdmin, otherUserId, null)
}

data class SystemMessageCtaClickedEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin?, val source: Source?, val ctaType: CtaType?,
) : AnalyticsEvent {
    /**
     * Like sourcedEvent, but with "ctaType" after "source" and without other_user_id.
     */
    override fun getProperties() = eventProperties(
        "SystemMessageCtaClicked", *channelProperties(groupId, groupType, memberCount, isAdmin),
        "source" to source?.value, "ctaType" to ctaType?.value,
    )
}

data class GlPodiumClickedEvent(val groupId: ChannelUrl, val memberCount: ChannelMemberCount?) : AnalyticsEvent {
    /**
     * Only groupId and memberCount are passed on. With memberCount null, the map is
     * {eventName=GLPodiumClicked, channelUrl=…} at most.
     */
    override fun getProperties() = sourcedEvent("GLPodiumClicked", groupId, null, memberCount, null, null, null)
}

data class ViewAllClickedEvent(val groupId: ChannelUrl, val memberCount: ChannelMemberCount?) : AnalyticsEvent {
    /**
     * Same shape as GlPodiumClickedEvent under the name GLViewAllClicked.
     */
    override fun getProperties() = sourcedEvent("GLViewAllClicked", groupId, null, memberCount, null, null, null)
}

data class LeaderboardScrolledEvent(val groupId: ChannelUrl, val memberCount: ChannelMemberCount?) : AnalyticsEvent {
    /**
     * Same shape as GlPodiumClickedEvent under the name GLScrolled.
     */
    override fun getProperties() = sourcedEvent("GLScrolled", groupId, null, memberCount, null, null, null)
}

/**
 * Of its eleven fields only groupId is required. tourId is an ArchTaskExecutorClosure whose value
 * goes under "tourId".
 */
data class GroupLeaderboardButtonClickedEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val glRank: GlRank?, val glStatus: GlStatus?, val isAdmin: IsAdmin?, val rankChange: RankChangeName?,
    val selection: SelectionProperty?, val slotPosition: SlotPosition?, val source: Source?,
    val tourId: ArchTaskExecutorClosure?,
) : AnalyticsEvent {
    /**
     * channelProperties without other_user_id, then seven leaderboard pairs. With every optional
     * field null, only eventName and channelUrl can remain.
     */
    override fun getProperties() = eventProperties(
        "GroupLeaderboardButtonClicked", *channelProperties(groupId, groupType, memberCount, isAdmin),
        "glRank" to glRank?.value, "glStatus" to glStatus?.value, "rankChange" to rankChange?.value,
        "selection" to selection?.value, "slotPosition" to slotPosition?.value, "source" to source?.value,
        "tourId" to tourId?.value,
    )
}

data class GroupAdminFlowErrorEvent(
    val groupId: ChannelUrl, val errorCode: ErrorCode?, val errorMessage: ErrorMessage?,
    val otherUserId: OtherUserId?, val selection: SelectionProperty?, val source: Source?,
) : AnalyticsEvent {
    /**
     * Skips channelProperties: "channelUrl" comes from the one required field, and the other user
     * still goes under "other_user_id".
     */
    override fun getProperties() = eventProperties(
        "GroupAdminFlowError", "channelUrl" to groupId.value, "errorCode" to errorCode?.value,
        "errorMessage" to errorMessage?.value, "other_user_id" to otherUserId?.value,
        "selection" to selection?.value, "source" to source?.value,
    )
}

data class MessageLongPressEvent(
    val groupId: ChannelUrl, val groupType: ChannelCustomType?, val memberCount: ChannelMemberCount?,
    val isAdmin: IsAdmin?, val messageId: MessageId?, val messageType: MessageType, val otherUserId: OtherUserId?,
    val senderId: SenderId?,
) : AnalyticsEvent {
    /**
     * messageType is required and read directly, while messageId and senderId may be absent from
     * the map.
     */
    override fun getProperties() = eventProperties(
        "MessageLongPress", *channelProperties(groupId, groupType, memberCount, isAdmin, otherUserId),
        "messageId" to messageId?.value, "messageType" to messageType.value, "senderId" to senderId?.value,
    )
}

/** Properties of the reaction events: the channel, message and its sender. */
private fun reactionEvent(
    name: String, groupId: ChannelUrl, messageId: MessageId, senderId: SenderId?, vararg more: Pair<String, Any?>,
) = eventProperties(name, "channelUrl" to groupId.value, "messageId" to messageId.value, "senderId" to senderId?.value, *more)

data class ChatReactionSelectedEvent(
    val groupId: ChannelUrl, val isAdmin: IsAdmin?, val messageId: MessageId, val messageType: MessageType?,
    val reactionId: ReactionId, val senderId: SenderId?,
) : AnalyticsEvent {
    // The extra pairs follow the three base pairs from reactionEvent. isAdmin is added by hand
    // because the reaction events do not use channelProperties.
    override fun getProperties() = reactionEvent(
        "ChatReactionSelected", groupId, messageId, senderId, "isAdmin" to isAdmin?.value,
        "messageType" to messageType?.value, "reactionId" to reactionId.value,
    )
}

/** The reaction menu of a message was closed without a pick. */
data class SearchViewClosure3(val groupId: ChannelUrl) : AnalyticsEvent {
    /**
     * Holds at most eventName and channelUrl.
     */
    override fun getProperties() = eventProperties("ChatReactionMenuDismissed", "channelUrl" to groupId.value)
}

data class ChatReactionAddedEvent(
    val groupId: ChannelUrl, val messageId: MessageId, val reactionCount: ReactionCount?, val reactionId: ReactionId,
    val senderId: SenderId?, val source: Source?,
) : AnalyticsEvent {
    /**
     * With every nullable field null, the map has at most eventName, channelUrl, messageId and
     * reactionId.
     */
    override fun getProperties() = reactionEvent(
        "ChatReactionAdded", groupId, messageId, senderId, "reactionCount" to reactionCount?.value,
        "reactionId" to reactionId.value, "source" to source?.value,
    )
}

data class ChatReactionEditedEvent(
    val groupId: ChannelUrl, val messageId: MessageId, val newReactionId: NewReactionId,
    val prevReactionId: PrevReactionId?, val senderId: SenderId?, val source: Source?,
) : AnalyticsEvent {
    /**
     * newReactionId is required. When prevReactionId is null, the "prevReactionId" key is left
     * out.
     */
    override fun getProperties() = reactionEvent(
        "ChatReactionEdited", groupId, messageId, senderId, "newReactionId" to newReactionId.value,
        "prevReactionId" to prevReactionId?.value, "source" to source?.value,
    )
}

data class ChatReactionFailedEvent(
    val groupId: ChannelUrl, val errorCode: ErrorCode?, val errorMessage: ErrorMessage?, val messageId: MessageId,
    val reactionId: ReactionId, val selection: SelectionProperty?, val source: Source?,
) : AnalyticsEvent {
    /**
     * Passes null as senderId, so "senderId" never appears on this event.
     */
    override fun getProperties() = reactionEvent(
        "ChatReactionFailed", groupId, messageId, null, "errorCode" to errorCode?.value,
        "errorMessage" to errorMessage?.value, "reactionId" to reactionId.value,
        "selection" to selection?.value, "source" to source?.value,
    )
}

data class ChatReactionLongPressEvent(val groupId: ChannelUrl, val messageId: MessageId, val senderId: SenderId?) :
    AnalyticsEvent {
    /**
     * No extra pairs, so the map holds at most eventName, channelUrl, messageId and senderId.
     */
    override fun getProperties() = reactionEvent("ChatReactionLongPress", groupId, messageId, senderId)
}
