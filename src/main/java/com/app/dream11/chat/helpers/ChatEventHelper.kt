/*
 * Turns chat window actions such as opening, sending, reacting, leaving a group or tapping contest
 * cards into analytics events sent through the ChatEventFeature. One helper holds the current
 * chatChannel and an optional opening event name. Each tracking method reads the channel when it
 * is called and puts in fallbacks when the channel or a field is missing. It then does one of four
 * things: builds a typed event for feature.trackEvent, fills a generic NewEvents by key, calls a
 * top-level track* function with raw values, or hands its arguments to a closure class. Each
 * tracking method wraps its event building in runSafely, and nothing is cached between calls, so
 * callers set chatChannel (and setEventName if wanted) before tracking.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import java.util.concurrent.TimeUnit
import tracking.ArchTaskExecutorClosure
import app.ChannelUrl
import o.ChatClosedEvent
import tracking.ChatImageModeratedEvent
import o.ChatImageUploadFailed
import tracking.ChatOpenFailedEvent
import o.ChatOpened
import tracking.ChatReactionAddedEvent
import tracking.ChatReactionEditedEvent
import tracking.ChatReactionFailedEvent
import tracking.ChatReactionLongPressEvent
import o.ChatReactionRemoved
import tracking.ChatReactionSelectedEvent
import o.Screen
import common.ContestChatType
import app.ContestId
import tracking.CtaType
import o.EditType
import app.AdminFlag
import o.ChannelCustomTypeProperty
import o.ChannelMemberCountProperty
import o.ChannelUrlProperty
import o.EventSource
import o.IsAdminProperty
import o.MediaTypeProperty
import o.OtherUserIdProperty
import o.SourceProperty
import o.StatusProperty
import o.TintContextWrapper
import o.ViewUtils
import tracking.ErrorCode
import app.ErrorMessage
import common.ChatEventFeature
import tracking.ExitGroupPopUpClickedEvent
import tracking.ExitGroupPopupCanceledEvent
import app.Flow
import o.GiphyMediaIdProperty
import o.GlBandLoadedEvent
import tracking.GlPodiumClickedEvent
import tracking.GlRank
import tracking.GlStatus
import tracking.GroupAdminFlowErrorEvent
import tracking.GroupExitBlockConfirmedEvent
import tracking.GroupLeaderboardButtonClickedEvent
import tracking.GroupMuteFailedEvent
import o.GroupOpenFailed
import app.ChannelCustomType
import o.HasProfilePicture
import tracking.ImageOpenedEvent
import app.IsAdmin
import tracking.IsAdminText
import o.ExitPopUpShown
import o.IsMobileVerified
import o.IsUserMuted
import tracking.IsReply
import tracking.JumpToBottomClickedEvent
import tracking.LeaderboardScrolledEvent
import o.MediaAutoPlayTriggeredEvent
import tracking.MediaSelectorOpenedEvent
import app.MediaType
import app.ChannelMemberCount
import tracking.MemberCountText
import app.MessageCopied
import app.MessageDoubleTappedEvent
import app.MessageId
import tracking.MessageLength
import app.MessageListLoadFailedEvent
import tracking.MessageLongPressEvent
import o.MessageReplyInitiated
import tracking.MessageSendingFailedEvent
import app.SenderId
import tracking.MessageSentEvent
import app.MessageType
import o.NoOfMessagesProperty
import tracking.NewReactionId
import app.OtherUserId
import app.ParentMessageSenderId
import tracking.ParentMessageText
import app.ParentMessageType
import tracking.PrevReactionId
import tracking.RankChangeName
import shared.ReactionCount
import shared.ReactionId
import tracking.ScrollingTabContainerViewClosure
import app.SearchTagSelected
import o.SearchKeyword
import o.SearchType
import tracking.SearchViewClosure3
import tracking.SelectedValue
import o.SelectionProperty
import tracking.SlotPosition
import o.SlotsFilledProperty
import app.Source
import o.Status
import app.ErrorCode as StatusCode
import app.StrTooltipClickedEvent
import tracking.SystemMessageCtaClickedEvent
import o.TimeSpentProperty
import o.`ToolbarWidgetWrapper$2` as ToolbarWidgetWrapperClosure2
import o.TooltipMessage
import tracking.Url
import tracking.ViewAllClickedEvent
import o.ViewAllLoadedProperty
import tracking.booleanToInt
import tracking.currentTimestamp
import tracking.runSafely
import tracking.toTimestamp
import tracking.trackChatImageUploaded
import tracking.trackConfirmationPopUp
import tracking.trackContestCardClicked
import tracking.trackContestInvite
import tracking.trackContestJoinClicked
import tracking.trackGroupParticipantLeaveInitiated
import tracking.trackGroupParticipantLeft
import tracking.trackGroupShare
import tracking.trackMessageRequestInteracted
import tracking.trackSelectedMediaType
import tracking.trackUserConnectionStatusChanged
import tracking.trackUserRemoveInitiated
import tracking.trackUserRemoved

/**
 * Holds one mutable channel reference and reports events for it. No tracking method returns early
 * for a null channel. Each one substitutes defaults such as an empty url, a -1 or 0 member count
 * and a false admin flag, or leaves single properties null, so the event is still sent.
 */
class ChatEventHelper(val feature: ChatEventFeature) {

    /**
     * Current channel, assigned only from outside this class. It is read afresh by every tracking
     * method and by the getters at the end, so replacing it changes what all later events report.
     */
    var chatChannel: IChatChannel? = null

    /** The event that opened the chat window (from its flow state); sent with the common properties. */
    private var openingEventName: String? = null

    /**
     * Replaces the stored opening event name. Passing null makes addCommonProperties stop adding
     * the eventName key.
     */
    fun setEventName(eventName: String?) {
        openingEventName = eventName
    }

    /**
     * Adds the shared context to a generic NewEvents in place: the opening event name if one is
     * set, then the channel url, the admin flag as an int through booleanToInt, the member count
     * and the custom type. No channel keys are added when chatChannel is null.
     */
    fun addCommonProperties(event: NewEvents) {
        openingEventName?.let { event.addProperty("eventName", it) }
        chatChannel?.let {
            event
                    .addProperty("channelUrl", it.channelUrl)
                    .addProperty("isAdmin", booleanToInt(it.isUserOperator))
                    .addProperty("channel_member_count", it.memberCount)
                    .addProperty("channel_custom_type", it.channelType)
            // Only a channel reporting isGroupChannel false gets other_user_id. The cast is soft,
            // so a non-group channel that is not an IOneToOneChatChannel still passes null as the
            // value.
            if (chatChannel?.isGroupChannel == false) {
                val oneToOneChatChannel = chatChannel as? IOneToOneChatChannel
                event.addProperty("other_user_id", oneToOneChatChannel?.opponent?.userId)
            }
        }
    }

    /**
     * Copies the parent message's custom type, its sender id as the raw string, and its media type
     * onto the event through chained addProperty calls. Unlike trackMessageReplyInitiatedEvent,
     * the sender id is not parsed to a Long here.
     */
    fun addReplyInfo(event: NewEvents, replyMessage: ReplyMessage) {
        event
                .addProperty("parentMessageType", replyMessage.customType)
                .addProperty("parentMessageSenderId", replyMessage.senderReply.id)
                .addProperty("media_type", replyMessage.getMediaType())
    }

    /**
     * Builds the typed reply-initiated event from the getters at the end of the class. With no
     * channel, url and type become empty, member count -1 and admin false. Other user id is also
     * -1 for group channels, because getOtherUserId returns null for them.
     */
    fun trackMessageReplyInitiatedEvent(replyMessage: ReplyMessage, flow: String, source: String) {
        runSafely {
            val isAdmin = IsAdmin(isChannelAdmin() ?: false)
            val groupId = ChannelUrl(getChannelUrl() ?: "")
            val groupType = ChannelCustomType(getChannelType() ?: "")
            val otherUserId = OtherUserId(getOtherUserId() ?: -1L)
            val memberCount = ChannelMemberCount(getChannelMemberCount() ?: -1)
            val flowProperty = Flow(flow)
            val sourceProperty = Source(source)
            // Stays null when the reply reports no media type, and that null is passed straight
            // into the event.
            val mediaType = replyMessage.getMediaType()?.let { MediaType(it) }
            // A sender id that is not a decimal Long, such as "u42", is reported as -1.
            val parentMessageSenderId = ParentMessageSenderId(replyMessage.senderReply.id.toLongOrNull() ?: -1L)
            val parentMessageType = ParentMessageType(replyMessage.customType)
            feature.trackEvent(
                MessageReplyInitiated(
                    groupId,
                    groupType,
                    memberCount,
                    flowProperty,
                    isAdmin,
                    mediaType,
                    null,
                    otherUserId,
                    parentMessageSenderId,
                    parentMessageType,
                    sourceProperty
                )
            )
        }
    }

    /**
     * Reports a contest invite for the current channel url through trackContestInvite. The channel
     * url is empty when no channel is set, and the fixed "create_contest" and 1 arguments are
     * passed unchanged.
     */
    fun sendInviteEvent(
        type: String,
        category: ContestCategory,
        tourId: Int,
        roundId: Int,
        contestId: String,
        startTime: Long,
        screenName: String,
        contestCreationSource: String = "",
        memberCount: Int?,
        entryFee: Double,
    ) {
        runSafely {
            val rawValue = category.rawValue
            // The contest id is parsed with -1 for non-numeric input, and startTime goes through
            // toTimestamp. entryFee is truncated by toInt, not rounded: 49.99 becomes 49.
            // memberCount stays nullable and is passed on as it is.
            trackContestInvite(
                feature,
                contestId.toLongOrNull() ?: -1L,
                tourId,
                roundId,
                screenName,
                chatChannel?.channelUrl ?: "",
                rawValue,
                type,
                "create_contest",
                contestCreationSource,
                1,
                toTimestamp(startTime),
                entryFee.toInt(),
                memberCount
            )
        }
    }

    fun messageReportInitiatedEvent(
        message: IMessage,
        operatorReporting: Boolean,
        source: String
    ) {
        // The event fields for this method come from the closure class, which receives this helper
        // along with the arguments. The same pattern applies to every method below that passes a
        // ChatEventHelper*Closure to runSafely.
        runSafely(ChatEventHelperMessageReportInitiatedEventClosure(message, this, operatorReporting))
    }

    fun trackCommunityGuidelinesOpenedEvent(source: String) {
        runSafely(ChatEventHelperTrackCommunityGuidelinesOpenedEventClosure(source, this))
    }

    fun trackMessageReportedEvent(
        message: IMessage,
        reason: String,
        operatorReporting: Boolean
    ) {
        runSafely(ChatEventHelperTrackMessageReportedEventClosure(message, this, operatorReporting, reason))
    }

    fun trackReportCategorySelectedEvent(
        message: IMessage,
        reason: String,
        operatorReporting: Boolean
    ) {
        runSafely(ChatEventHelperTrackReportCategorySelectedEventClosure(message, this, reason))
    }

    /**
     * Builds the message-sent event straight from chatChannel. With no channel, url and type are
     * empty and member count is -1, while the admin flag and other user id are left null instead
     * of getting defaults.
     */
    fun sendMessageSentEvent(
        messageId: Long?,
        messageType: String,
        length: Int,
        url: String?,
        replyMessage: ReplyMessage?,
        mediaType: String,
        contestChatType: String,
        source: String,
        contestId: String?
    ) {
        runSafely {
            // A null messageId is sent as -1.
            val messageIdProperty = MessageId(messageId ?: -1L)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val isAdmin = chatChannel?.let { IsAdmin(it.isUserOperator) }
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            // Only an IOneToOneChatChannel with an opponent yields an id, and this line expects
            // the opponent userId to convert with toLong.
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let { OtherUserId(it.toLong()) }
            val urlProperty = Url(url ?: "")
            val sourceProperty = Source(source)
            val contestChatTypeProperty = ContestChatType(contestChatType)
            val messageTypeProperty = MessageType(messageType)
            val lengthProperty = MessageLength(length)
            val mediaTypeProperty = MediaType(mediaType)
            // True exactly when a replyMessage was given; the three parent fields built below are
            // all null when it is absent.
            val isReply = IsReply(replyMessage != null)
            // Round-trips through Long, which normalises the id: "00123" becomes "123", while
            // "abc" or a null contestId drops the property.
            val contestIdProperty = contestId?.toLongOrNull()?.let { ContestId(it.toString()) }
            val parentMessageText = replyMessage?.getMessageText()?.let { ParentMessageText(it) }
            // A parent sender id like "u7" fails toLongOrNull and is omitted, whereas
            // trackMessageReplyInitiatedEvent sends -1 for the same input.
            val parentMessageSenderId =
                replyMessage?.senderReply?.id?.toLongOrNull()?.let { ParentMessageSenderId(it) }
            val parentMessageType = replyMessage?.customType?.let { ParentMessageType(it) }
            // The first six arguments are positional and follow the constructor's order.
            // Reordering them would attach values to the wrong fields; the rest are named.
            feature.trackEvent(
                MessageSentEvent(
                    contestChatTypeProperty,
                    messageIdProperty,
                    groupId,
                    groupType,
                    memberCount,
                    contestIdProperty,
                    isAdmin = isAdmin,
                    isReply = isReply,
                    mediaType = mediaTypeProperty,
                    messageType = messageTypeProperty,
                    messageLength = lengthProperty,
                    otherUserId = otherUserId,
                    parentMessageText = parentMessageText,
                    parentMessageSenderId = parentMessageSenderId,
                    parentMessageType = parentMessageType,
                    source = sourceProperty,
                    url = urlProperty
                )
            )
        }
    }

    /**
     * Reports the chat window opening with mute state, exit-popup flag, profile-picture flag and
     * an optional status that defaults to empty. With no channel, the muted and admin flags fall
     * back to false and the member count to 0.
     */
    fun trackChatOpenedEvent(
        source: String,
        isExitPopUpShown: Boolean = false,
        hasProfilePic: Boolean,
        contestId: String?,
        status: String = ""
    ) {
        runSafely {
            // The same source string is wrapped twice, once as ViewUtils and once as Screen (next
            // lines), and both go into ChatOpened.
            val sourceProperty = ViewUtils(source)
            // Same Long round-trip as in sendMessageSentEvent, so a non-numeric contestId leaves
            // the property null.
            val contestIdProperty = contestId?.toLongOrNull()?.let { ContestId(it.toString()) }
            val chatSource = Screen(source)
            val isMuted = IsUserMuted(chatChannel?.isUserMuted ?: false)
            val exitPopUpShown = ExitPopUpShown(isExitPopUpShown)
            val statusProperty = Status(status)
            val profilePic = HasProfilePicture(hasProfilePic)
            val isAdmin = TintContextWrapper(chatChannel?.isUserOperator ?: false)
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: 0)
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let { OtherUserId(it.toLong()) }
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            feature.trackEvent(
                ChatOpened(
                    groupId,
                    groupType,
                    memberCount,
                    contestIdProperty,
                    exitPopUpShown,
                    profilePic,
                    isAdmin,
                    isMuted,
                    otherUserId,
                    chatSource,
                    sourceProperty,
                    statusProperty
                )
            )
        }
    }

    /**
     * Sends a NewEvents with only a name and no properties, passing EventTracker.IXTELIN as a
     * second argument, unlike the one-argument trackEvent calls elsewhere.
     */
    fun trackAutomaticContestEvent() {
        runSafely {
            feature.trackEvent(NewEvents("groupAdminIxtelinTagSet"), EventTracker.IXTELIN)
        }
    }

    /**
     * Reports the window closing with selection, number of messages sent and time spent. It uses
     * the *Property wrapper types instead of ChannelUrl and ChannelCustomType.
     */
    fun trackChatClosedEvent(
        selection: String,
        numberOfMessagesSent: Int,
        chatOpenedTimestamp: Long,
        source: String,
        status: String = ""
    ) {
        runSafely {
            val groupType = ChannelCustomTypeProperty(chatChannel?.channelType ?: "")
            val sourceProperty = SourceProperty(source)
            val messagesSent = NoOfMessagesProperty(numberOfMessagesSent)
            // Treats the difference from chatOpenedTimestamp as milliseconds and truncates it to
            // whole seconds. For example, opened at 10,000 and closed at 71,900 gives 61,900 ms,
            // reported as 61. An opened timestamp later than now gives a negative value.
            val timeSpent = TimeSpentProperty(TimeUnit.MILLISECONDS.toSeconds(currentTimestamp() - chatOpenedTimestamp))
            val statusProperty = StatusProperty(status)
            val selectionProperty = SelectionProperty(selection)
            val groupId = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
            // The opponent id must fit in an Int to be reported. "3000000000" fails toIntOrNull,
            // as does any non-numeric id, and the property is then left null.
            val opponentId =
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toIntOrNull()?.let { OtherUserIdProperty(it.toLong()) }
            feature.trackEvent(
                ChatClosedEvent(
                    groupId,
                    groupType,
                    messagesSent,
                    opponentId,
                    selectionProperty,
                    sourceProperty,
                    statusProperty,
                    timeSpent
                )
            )
        }
    }

    fun trackChatOpenFailedEvent(source: String) {
        // Read before the runSafely block; a missing user property blob yields null here.
        val isMobileVerified = feature.getUserPropertyBlob()?.isMobileVerified
        runSafely {
            val sourceProperty = Source(source)
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let { OtherUserId(it.toLong()) }
            // Mobile verification counts as true only when the blob reports exactly 1. A null
            // becomes 0 and so false, and any other number is false too.
            val mobileVerified = IsMobileVerified((isMobileVerified ?: 0) == 1)
            feature.trackEvent(
                ChatOpenFailedEvent(groupId, groupType, memberCount, isAdmin, mobileVerified, otherUserId, sourceProperty)
            )
        }
    }

    fun trackProfilePictureClickedEvent(
        source: String,
        id: Int
    ) {
        runSafely(ChatEventHelperTrackProfilePictureClickedEventClosure(source, id, this))
    }

    fun trackImageUploadInitiatedEvent(source: String) {
        runSafely(ChatEventHelperTrackImageUploadInitiatedEventClosure(source, this))
    }

    /**
     * Passes raw values, not wrapped properties, to trackChatImageUploaded, using "", -1 and false
     * when no channel is set. Other user id is -1 for groups, for a missing channel and for a
     * non-numeric opponent id.
     */
    fun trackChatImageUploadedEvent(
        source: String,
        hasCaption: Boolean
    ) {
        runSafely {
            val memberCount = chatChannel?.memberCount ?: -1
            val channelUrl = chatChannel?.channelUrl ?: ""
            val channelType = chatChannel?.channelType ?: ""
            val isAdmin = chatChannel?.isUserOperator ?: false
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L
            trackChatImageUploaded(feature, channelUrl, hasCaption, source, channelType, memberCount, otherUserId, isAdmin)
        }
    }

    fun trackChatImageModeratedEvent(
        source: String
    ) {
        runSafely {
            // Group channels and channels without an opponent give null here, which becomes -1
            // below. A present opponent userId is expected to convert with toLong.
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLong()
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            // Member count falls back to 0 in this event.
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: 0)
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val sourceProperty = Source(source)
            val otherUserIdProperty = OtherUserId(otherUserId ?: -1L)
            feature.trackEvent(
                ChatImageModeratedEvent(groupId, groupType, memberCount, isAdmin, otherUserIdProperty, sourceProperty)
            )
        }
    }

    /**
     * Carries the channel context plus the image sender, but no other-user id. A null or
     * non-numeric senderId is sent as -1.
     */
    fun sendImageOpenedEvent(senderId: String?) {
        runSafely {
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val senderIdProperty = SenderId(senderId?.toLongOrNull() ?: -1L)
            feature.trackEvent(ImageOpenedEvent(groupId, groupType, memberCount, isAdmin, senderIdProperty))
        }
    }

    fun trackChatImageUploadFailedEvent(source: String) {
        runSafely {
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLong()
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            // This event wraps the admin flag in AdminFlag and the source in EventSource (below),
            // where the moderated-image event uses IsAdmin and Source.
            val isAdmin = AdminFlag(chatChannel?.isUserOperator ?: false)
            val otherUserIdProperty = OtherUserId(otherUserId ?: -1L)
            val sourceProperty = EventSource(source)
            feature.trackEvent(
                ChatImageUploadFailed(groupId, groupType, memberCount, isAdmin, otherUserIdProperty, sourceProperty)
            )
        }
    }

    fun trackReactionIxtelinEvent() {
        runSafely {
            // Same bare-name pattern as trackAutomaticContestEvent, again routed with
            // EventTracker.IXTELIN.
            feature.trackEvent(NewEvents("ChatReactionIxtelinTagSet"), EventTracker.IXTELIN)
        }
    }

    /**
     * Takes the channel url as an argument instead of reading chatChannel, so it reports whatever
     * the caller passes, or "" for null. The type string is wrapped as EditType, and the event
     * class is ScrollingTabContainerViewClosure.
     */
    fun trackCreateContestTypeSelected(channelUrl: String?, type: String, source: String) {
        runSafely {
            val sourceProperty = Source(source)
            val channelUrlProperty = ChannelUrl(channelUrl ?: "")
            val editType = EditType(type)
            feature.trackEvent(ScrollingTabContainerViewClosure(channelUrlProperty, sourceProperty, editType))
        }
    }

    fun trackParentMessageClickedEvent(messageType: String, replyMessage: ReplyMessage) {
        runSafely {
            // Builds a generic NewEvents in the `$UNKNOWN` category. addCommonProperties runs
            // first inside apply, so the channel and opening-event keys are set before the message
            // keys.
            feature.trackEvent(
                NewEvents("ParentMessageClicked", EventCategory.`$UNKNOWN`).apply {
                    addCommonProperties(this)
                    addProperty("messageType", messageType)
                    addProperty("parentMessageType", replyMessage.customType)
                    addProperty("parentMessageSenderId", replyMessage.senderReply.id)
                }
            )
        }
    }

    /**
     * Other user id is -1 for group channels, for a missing channel, or when the opponent id is
     * not a decimal Long.
     */
    fun trackJumpToBottomClickedEvent() {
        runSafely {
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val otherUserId =
                OtherUserId((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L)
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            feature.trackEvent(JumpToBottomClickedEvent(groupId, groupType, memberCount, isAdmin, otherUserId))
        }
    }

    /**
     * The group id comes from the caller's channelUrl, while type, admin flag, member count and
     * other user id come from the current channel through the getters.
     */
    fun sendMessageSendingFailedEvent(
        errorModel: ErrorModel,
        channelUrl: String?
    ) {
        runSafely {
            val otherUserId = OtherUserId(getOtherUserId() ?: -1L)
            val groupType = ChannelCustomType(getChannelType() ?: "")
            val groupId = ChannelUrl(channelUrl ?: "")
            val isAdmin = IsAdmin(isChannelAdmin() ?: false)
            val memberCount = ChannelMemberCount(getChannelMemberCount() ?: -1)
            // The HTTP code is passed as a number here; sendMessageLoadFailedEvent sends it as
            // text instead.
            val errorCode = ErrorCode(errorModel.error.httpCode)
            val errorMessage = ErrorMessage(errorModel.error.message)
            feature.trackEvent(
                MessageSendingFailedEvent(groupId, groupType, memberCount, errorCode, errorMessage, isAdmin, otherUserId)
            )
        }
    }

    /**
     * Same inputs as sendMessageSendingFailedEvent. Here the admin flag is wrapped in
     * TintContextWrapper, and the code goes into StatusCode, the app.ErrorCode imported under
     * another name, as text: 503 becomes "503".
     */
    fun sendMessageLoadFailedEvent(
        errorModel: ErrorModel,
        channelUrl: String?
    ) {
        runSafely {
            val memberCount = ChannelMemberCount(getChannelMemberCount() ?: -1)
            val otherUserId = OtherUserId(getOtherUserId() ?: -1L)
            val groupType = ChannelCustomType(getChannelType() ?: "")
            val groupId = ChannelUrl(channelUrl ?: "")
            val isAdmin = TintContextWrapper(isChannelAdmin() ?: false)
            val errorMessage = ErrorMessage(errorModel.error.message)
            val statusCode = StatusCode(errorModel.error.httpCode.toString())
            feature.trackEvent(
                MessageListLoadFailedEvent(groupId, groupType, memberCount, statusCode, errorMessage, isAdmin, otherUserId)
            )
        }
    }

    /**
     * Only the url comes from the caller. With no channel, member count, group type and admin flag
     * are all null instead of defaulted, and the last argument is always null.
     */
    fun sendGroupOpenFailedEvent(
        errorModel: ErrorModel,
        channelUrl: String?
    ) {
        runSafely {
            val errorMessage = ErrorMessage(errorModel.error.message)
            val memberCount = chatChannel?.let { ChannelMemberCount(it.memberCount) }
            val groupType = chatChannel?.channelType?.let { ChannelCustomType(it) }
            val groupId = ChannelUrl(channelUrl ?: "")
            val isAdmin = chatChannel?.let { TintContextWrapper(it.isUserOperator) }
            val statusCode = StatusCode(errorModel.error.httpCode.toString())
            feature.trackEvent(GroupOpenFailed(groupId, groupType, memberCount, statusCode, errorMessage, isAdmin, null))
        }
    }

    /**
     * Like sendGroupOpenFailedEvent, but the group id itself is null when channelUrl is null, and
     * the admin flag uses IsAdmin.
     */
    fun sendGroupMuteFailed(
        errorModel: ErrorModel,
        channelUrl: String?
    ) {
        runSafely {
            val errorMessage = ErrorMessage(errorModel.error.message)
            val memberCount = chatChannel?.let { ChannelMemberCount(it.memberCount) }
            val groupType = chatChannel?.channelType?.let { ChannelCustomType(it) }
            val groupId = channelUrl?.let { ChannelUrl(it) }
            val isAdmin = chatChannel?.let { IsAdmin(it.isUserOperator) }
            val statusCode = StatusCode(errorModel.error.httpCode.toString())
            feature.trackEvent(GroupMuteFailedEvent(groupId, groupType, memberCount, statusCode, errorMessage, isAdmin))
        }
    }

    /**
     * Sends every channel field as text: an isUserOperator of true becomes "true" and a member
     * count of 12 becomes "12". All four are null when no channel is set; the selected value is
     * always present.
     */
    fun sendExitGroupPopUpClickedEvent(selectedValue: String) {
        runSafely {
            val selected = SelectedValue(selectedValue)
            val channelUrl = chatChannel?.let { ChannelUrl(it.channelUrl) }
            val groupType = chatChannel?.let { ChannelCustomType(it.channelType) }
            val isAdmin = chatChannel?.let { IsAdminText(it.isUserOperator.toString()) }
            val memberCount = chatChannel?.let { MemberCountText(it.memberCount.toString()) }
            feature.trackEvent(ExitGroupPopUpClickedEvent(groupType, memberCount, channelUrl, isAdmin, selected))
        }
    }

    /**
     * Passes raw values to trackGroupParticipantLeaveInitiated with the source fixed to
     * "chat_window". Url and type stay null when no channel is set, and member count falls back to
     * 0.
     */
    fun sendGroupParticipantLeaveInitiatedEvent() {
        runSafely {
            val isAdmin = chatChannel?.isUserOperator ?: false
            val memberCount = chatChannel?.memberCount ?: 0
            val channelUrl = chatChannel?.channelUrl
            val channelType = chatChannel?.channelType
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            trackGroupParticipantLeaveInitiated(
                feature, channelUrl, channelType, isAdmin, "chat_window", memberCount, otherUserId
            )
        }
    }

    /**
     * Same call shape as the leave-initiated method, but a missing url and type become "" and a
     * missing member count -1.
     */
    fun sendGroupParticipantLeftEvent() {
        runSafely {
            val channelUrl = chatChannel?.channelUrl ?: ""
            val channelType = chatChannel?.channelType ?: ""
            val isAdmin = chatChannel?.isUserOperator ?: false
            val memberCount = chatChannel?.memberCount ?: -1
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            trackGroupParticipantLeft(feature, channelUrl, channelType, isAdmin, "chat_window", memberCount, otherUserId)
        }
    }

    /**
     * invitorId becomes the other user id whatever kind of channel is set. It must hold a decimal
     * Long, because toLong throws NumberFormatException for input such as "" or "abc".
     */
    fun sendGroupExitBlockConfirmedEvent(invitorId: String) {
        runSafely {
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val otherUserId = OtherUserId(invitorId.toLong())
            feature.trackEvent(GroupExitBlockConfirmedEvent(groupId, groupType, memberCount, isAdmin, otherUserId))
        }
    }

    fun sendExitGroupPopupCanceledEvent() {
        runSafely {
            // Parsed first as a raw Long with -1 as fallback, then wrapped in OtherUserId at the
            // call below.
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            feature.trackEvent(
                ExitGroupPopupCanceledEvent(groupId, groupType, memberCount, isAdmin, OtherUserId(otherUserId))
            )
        }
    }

    /**
     * Adds the card's tour, match and contest meta fields to the event in place, plus three fixed
     * keys. Nullable fields such as category and type are passed as they are, without the ""
     * fallback used in trackCardClickedEvent.
     */
    private fun addContestInfo(chatContestCard: ChatContestCard, events: NewEvents) {
        val contestCardMetaInfo = chatContestCard.match.contestCardMetaInfo
        events.addProperty("tourId", chatContestCard.match.tour.tourId)
            .addProperty("roundId", chatContestCard.match.matchId)
            .addProperty("contestId", contestCardMetaInfo.id)
            .addProperty("prizeAmount", contestCardMetaInfo.prizeAmount)
            .addProperty("entryFee", contestCardMetaInfo.entryFee)
            .addProperty("contestSize", contestCardMetaInfo.contestSize)
            .addProperty("contestCategory", contestCardMetaInfo.category)
            .addProperty("contestType", contestCardMetaInfo.type)
            .addProperty("isMultiEntry", contestCardMetaInfo.isMultiEntry)
            .addProperty("isConfirmed", contestCardMetaInfo.isConfirmed)
            .addProperty("onboardingFlag", false)
            .addProperty("contestPage", "group_contest_card")
            .addProperty("leagueJoinSource", "group_contest_card")
    }

    /**
     * Pulls every contest field from contestCard.match and its meta info and hands them, with
     * channel context, to trackContestCardClicked. The literal "", -1, -1L and false arguments are
     * passed unchanged, and error defaults to "".
     */
    fun trackCardClickedEvent(contestCard: ChatContestCard, error: String = "") {
        runSafely {
            val channelUrl = chatChannel?.channelUrl ?: ""
            val tourId = contestCard.match.tour.tourId
            val matchId = contestCard.match.matchId
            val id = contestCard.match.contestCardMetaInfo.id
            val prizeAmount = contestCard.match.contestCardMetaInfo.prizeAmount
            val entryFee = contestCard.match.contestCardMetaInfo.entryFee
            val contestSize = contestCard.match.contestCardMetaInfo.contestSize
            val category = contestCard.match.contestCardMetaInfo.category ?: ""
            val type = contestCard.match.contestCardMetaInfo.type ?: ""
            val multiEntry = contestCard.match.contestCardMetaInfo.isMultiEntry
            val confirmed = contestCard.match.contestCardMetaInfo.isConfirmed
            // Stays nullable, so a missing channel sends a null admin flag rather than false.
            val isAdmin = chatChannel?.isUserOperator
            val memberCount = chatChannel?.memberCount ?: -1
            // The other user id is sent only for one-to-one channels; groups and a missing channel
            // give null.
            val otherUserId = if (chatChannel?.isGroupChannel == false) {
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            } else {
                null
            }
            val channelType = chatChannel?.channelType ?: ""
            trackContestCardClicked(
                feature,
                matchId,
                tourId,
                prizeAmount,
                id,
                error,
                channelUrl,
                otherUserId,
                isAdmin,
                memberCount,
                channelType,
                entryFee,
                type,
                category,
                "",
                "contest_invite_bottomsheet",
                contestSize,
                -1L,
                false,
                "",
                confirmed,
                multiEntry,
                -1,
                joinedTeamCount = -1,
                createdTeamCount = -1
            )
        }
    }

    /**
     * Mirrors trackCardClickedEvent but adds the invite code ("" when absent) and leaves out the
     * error and other user id. It passes "group_contest_card" both positionally and as
     * leagueJoinSource.
     */
    fun trackContestJoinButtonClicked(contestCard: ChatContestCard) {
        runSafely {
            val channelUrl = chatChannel?.channelUrl ?: ""
            val tourId = contestCard.match.tour.tourId
            val matchId = contestCard.match.matchId
            val id = contestCard.match.contestCardMetaInfo.id
            val prizeAmount = contestCard.match.contestCardMetaInfo.prizeAmount
            val entryFee = contestCard.match.contestCardMetaInfo.entryFee
            val contestSize = contestCard.match.contestCardMetaInfo.contestSize
            val category = contestCard.match.contestCardMetaInfo.category ?: ""
            val type = contestCard.match.contestCardMetaInfo.type ?: ""
            val multiEntry = contestCard.match.contestCardMetaInfo.isMultiEntry
            val confirmed = contestCard.match.contestCardMetaInfo.isConfirmed
            val inviteCode = contestCard.match.contestCardMetaInfo.inviteCode ?: ""
            val isAdmin = chatChannel?.isUserOperator
            val memberCount = chatChannel?.memberCount ?: -1
            val channelType = chatChannel?.channelType ?: ""
            trackContestJoinClicked(
                feature,
                matchId,
                tourId,
                prizeAmount,
                id,
                channelUrl,
                isAdmin,
                memberCount,
                channelType,
                entryFee,
                type,
                category,
                "",
                "group_contest_card",
                contestSize,
                -1L,
                false,
                inviteCode,
                confirmed,
                multiEntry,
                -1,
                joinedTeamCount = -1,
                createdTeamCount = -1,
                onboardingFlag = false,
                leagueJoinSource = "group_contest_card",
                joinFlow = ""
            )
        }
    }

    fun trackMediaSelectorOpened() {
        runSafely {
            // For group channels, a missing channel or an unparsable opponent id, -1 is sent.
            val otherUserId =
                OtherUserId((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L)
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            feature.trackEvent(MediaSelectorOpenedEvent(groupId, groupType, memberCount, isAdmin, otherUserId))
        }
    }

    /**
     * Passes raw values to trackSelectedMediaType, using "" and -1 as channel fallbacks.
     */
    fun trackMediaTypeSelected(mediaType: String) {
        runSafely {
            val channelType = chatChannel?.channelType ?: ""
            val channelUrl = chatChannel?.channelUrl ?: ""
            val memberCount = chatChannel?.memberCount ?: -1
            // Gives -1L for groups or no channel. For a one-to-one channel, a missing or
            // unparsable opponent id gives null, not -1.
            val otherUserId = if (chatChannel?.isGroupChannel == false) {
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            } else {
                -1L
            }
            val isAdmin = chatChannel?.isUserOperator ?: false
            trackSelectedMediaType(feature, mediaType, channelUrl, channelType, memberCount, otherUserId, isAdmin)
        }
    }

    fun trackMediaAutoPlayTriggered(
        gifState: String,
        giphyMediaId: String?,
        mediaType: String?
    ) {
        // Wraps every value in the *Property types. A missing media type or Giphy id becomes "",
        // and the other user id falls back to -1.
        runSafely {
            val groupId = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
            val isAdmin = IsAdminProperty(chatChannel?.isUserOperator ?: false)
            val memberCount = ChannelMemberCountProperty(chatChannel?.memberCount ?: -1)
            val groupType = ChannelCustomTypeProperty(chatChannel?.channelType ?: "")
            val otherUserId =
                OtherUserIdProperty((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L)
            val mediaTypeProperty = MediaTypeProperty(mediaType ?: "")
            val giphyMediaIdProperty = GiphyMediaIdProperty(giphyMediaId ?: "")
            feature.trackEvent(
                MediaAutoPlayTriggeredEvent(
                    groupId,
                    groupType,
                    memberCount,
                    giphyMediaIdProperty,
                    isAdmin,
                    mediaTypeProperty,
                    otherUserId
                )
            )
        }
    }

    fun trackSystemMessageCTAClicked(type: String?) {
        // The source is fixed to "chat_window", and a null CTA type is sent as "".
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val ctaType = CtaType(type ?: "")
            val source = Source("chat_window")
            feature.trackEvent(SystemMessageCtaClickedEvent(groupId, groupType, memberCount, isAdmin, source, ctaType))
        }
    }

    fun trackSearchTagSelected(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        resultCount: Int
    ) {
        runSafely {
            val groupId = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
            val groupType = ChannelCustomTypeProperty(chatChannel?.channelType ?: "")
            // The admin flag here is wrapped in TintContextWrapper, with false when no channel is
            // set.
            val isAdmin = TintContextWrapper(chatChannel?.isUserOperator ?: false)
            // Member count is left out when no channel is set.
            val memberCount = chatChannel?.memberCount?.let { ChannelMemberCountProperty(it) }
            val searchTypeProperty = SearchType(searchType)
            val mediaTypeProperty = MediaTypeProperty(mediaType)
            val searchKeywordProperty = SearchKeyword(searchKeyword)
            // The result count is wrapped in ToolbarWidgetWrapperClosure2, an import alias, and
            // passed after the keyword. The argument between media type and keyword is always
            // null.
            val resultCountProperty = ToolbarWidgetWrapperClosure2(resultCount)
            feature.trackEvent(
                SearchTagSelected(
                    groupId,
                    groupType,
                    memberCount,
                    isAdmin,
                    mediaTypeProperty,
                    null,
                    searchKeywordProperty,
                    resultCountProperty,
                    searchTypeProperty
                )
            )
        }
    }

    fun sendUrlClickEvent(
        url: String,
        isAdvertisement: Boolean,
        source: String
    ) {
        runSafely(ChatEventHelperSendUrlClickEventClosure(url, source, isAdvertisement, this))
    }

    /**
     * channelName is passed on nullable, while the other channel fields fall back to "", -1 and
     * false.
     */
    fun sendGroupShareEvent(source: String) {
        runSafely {
            val isAdmin = chatChannel?.isUserOperator ?: false
            val memberCount = chatChannel?.memberCount ?: -1
            val channelType = chatChannel?.channelType ?: ""
            val channelName = chatChannel?.channelName
            val channelUrl = chatChannel?.channelUrl ?: ""
            trackGroupShare(feature, channelName, isAdmin, source, channelType, memberCount, channelUrl)
        }
    }

    fun trackFullProfileEvent(source: String) {
        runSafely(ChatEventHelperTrackFullProfileEventClosure(source, this))
    }

    fun sendMuteEvent(isMuted: Boolean) {
        runSafely(ChatEventHelperSendMuteEventClosure(isMuted, this))
    }

    /**
     * The removed user's id is parsed with -1 for non-numeric input, and the source is fixed to
     * "group_chat".
     */
    fun sendUserRemovedEvent(userId: String) {
        runSafely {
            val channelUrl = chatChannel?.channelUrl ?: ""
            val memberCount = chatChannel?.memberCount ?: -1
            val channelType = chatChannel?.channelType ?: ""
            val isAdmin = chatChannel?.isUserOperator ?: false
            trackUserRemoved(
                feature, "group_chat", userId.toLongOrNull() ?: -1L, channelUrl, memberCount, channelType, isAdmin
            )
        }
    }

    /**
     * Same values and fallbacks as sendUserRemovedEvent, sent through trackUserRemoveInitiated.
     */
    fun sendUserRemoveInitiatedEvent(userId: String) {
        runSafely {
            val channelUrl = chatChannel?.channelUrl ?: ""
            val memberCount = chatChannel?.memberCount ?: -1
            val channelType = chatChannel?.channelType ?: ""
            val isAdmin = chatChannel?.isUserOperator ?: false
            trackUserRemoveInitiated(
                feature, "group_chat", userId.toLongOrNull() ?: -1L, channelUrl, memberCount, channelType, isAdmin
            )
        }
    }

    /**
     * Nullable leaderboard inputs get defaults: rank and tour 0, status and rank change "". Rank
     * change is reported by its enum constant name, so a value of RankChange.UP would send "UP".
     */
    fun trackGroupLeaderboardButtonClicked(
        source: String,
        glRank: Int?,
        glStatus: String?,
        tourId: Int?,
        rankChange: RankChange?,
        slotPosition: Int,
        selection: String
    ) {
        runSafely {
            val sourceProperty = Source(source)
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val slot = SlotPosition(slotPosition)
            val rank = GlRank(glRank ?: 0)
            val status = GlStatus(glStatus ?: "")
            // The tour id is wrapped in ArchTaskExecutorClosure and passed as the last constructor
            // argument.
            val tour = ArchTaskExecutorClosure(tourId ?: 0)
            val selectionProperty = SelectionProperty(selection)
            val rankChangeName = RankChangeName(rankChange?.name ?: "")
            feature.trackEvent(
                GroupLeaderboardButtonClickedEvent(
                    groupId,
                    groupType,
                    memberCount,
                    rank,
                    status,
                    isAdmin,
                    rankChangeName,
                    selectionProperty,
                    slot,
                    sourceProperty,
                    tour
                )
            )
        }
    }

    /**
     * The podium, view-all and scroll events below carry only the channel url and member count,
     * with "" and -1 when no channel is set.
     */
    fun trackGlPodiumClicked() {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            feature.trackEvent(GlPodiumClickedEvent(groupId, memberCount))
        }
    }

    fun trackViewAllClicked() {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            feature.trackEvent(ViewAllClickedEvent(groupId, memberCount))
        }
    }

    fun trackScrolledEvent() {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            feature.trackEvent(LeaderboardScrolledEvent(groupId, memberCount))
        }
    }

    /**
     * Uses ChannelUrlProperty instead of ChannelUrl. The slot count and view-all flag come from
     * the caller unchanged.
     */
    fun trackGlBandLoaded(slotsFilled: Int, viewAllLoaded: Boolean) {
        runSafely {
            val groupId = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
            feature.trackEvent(GlBandLoadedEvent(groupId, SlotsFilledProperty(slotsFilled), ViewAllLoadedProperty(viewAllLoaded)))
        }
    }

    /**
     * Named arguments fill the selectedValue and groupId parameters; the channel url is used as
     * the group id, or "" when no channel is set.
     */
    fun trackMessageRequestInteractedEvent(selectedValue: String) {
        runSafely {
            val channelUrl = chatChannel?.channelUrl ?: ""
            trackMessageRequestInteracted(feature, selectedValue = selectedValue, groupId = channelUrl)
        }
    }

    /**
     * Same confirmation popup call as sendGroupAdminConfirmationPopupEvent, but with the caller's
     * source instead of "chat_window".
     */
    fun trackMessageRequestConfirmationPopUpEvent(
        selectedValue: String,
        confirmationType: String,
        source: String
    ) {
        runSafely {
            val channelUrl = chatChannel?.channelUrl ?: ""
            trackConfirmationPopUp(
                feature,
                selectedValue,
                source = source,
                groupId = channelUrl,
                confirmationType = confirmationType
            )
        }
    }

    fun sendMessageCTAClickedEvent(status: MyConnectionStatus?, flow: String) {
        runSafely(ChatEventHelperSendMessageCTAClickedEventClosure(status, flow, this))
    }

    /**
     * The opponent userId is passed unparsed, and only for one-to-one channels. The change is
     * reported with the fixed label "DM_Accepted", a literal 0 and the FOLLOWING enum name, with
     * userType last. Member count, url and type stay null without a channel.
     */
    fun trackFollowButtonClickedEvent(userType: String) {
        runSafely {
            val otherUserId = if (chatChannel?.isGroupChannel == false) {
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
            } else {
                null
            }
            val channelUrl = chatChannel?.channelUrl
            val channelType = chatChannel?.channelType
            val memberCount = chatChannel?.memberCount
            val isAdmin = chatChannel?.isUserOperator ?: false
            trackUserConnectionStatusChanged(
                feature,
                "DM_Accepted",
                otherUserId,
                channelUrl,
                memberCount,
                channelType,
                isAdmin,
                0,
                SocialHelper.ConnectionStatus.FOLLOWING.name,
                userType
            )
        }
    }

    /**
     * Builds a generic MediaLoaded event with result "failed" and media type "gifs", storing the
     * media id under the media_url key. No channel or common properties are added.
     */
    fun sendGifLoadingFailedEvent(mediaId: String, reason: String) {
        runSafely {
            feature.trackEvent(
                NewEvents("MediaLoaded").apply {
                    addProperty("result", "failed")
                    addProperty("media_type", "gifs")
                    addProperty("media_url", mediaId)
                    addProperty("errorMessage", reason)
                }
            )
        }
    }

    fun trackCreateContestButtonTappedEvent(source: String, isGroupMuted: Boolean?) {
        // isGroupMuted may be null, and it is handed to the closure as it is.
        runSafely(ChatEventHelperTrackCreateContestButtonTappedEventClosure(source, this, isGroupMuted))
    }

    /**
     * The source is fixed to "chat_window", and the channel url stands for the group id, "" when
     * no channel is set.
     */
    fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
        runSafely {
            val channelUrl = chatChannel?.channelUrl ?: ""
            trackConfirmationPopUp(
                feature,
                selection,
                source = "chat_window",
                groupId = channelUrl,
                confirmationType = confirmationType
            )
        }
    }

    fun sendGroupAdminChangedEvent(selection: String, otherUserId: String) {
        runSafely(ChatEventHelperSendGroupAdminChangedEventClosure(otherUserId, this, selection))
    }

    /**
     * errorCode must parse as an Int and otherUserId as a Long, because toInt and toLong throw
     * NumberFormatException otherwise. sendChatReactionFailedEvent instead falls back to -1 for
     * the code.
     */
    fun sendGroupAdminFlowErrorEvent(
        selection: String,
        otherUserId: String,
        errorCode: String,
        errorMessage: String
    ) {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val errorCodeProperty = ErrorCode(errorCode.toInt())
            val errorMessageProperty = ErrorMessage(errorMessage)
            val selectionProperty = SelectionProperty(selection)
            val otherUserIdProperty = OtherUserId(otherUserId.toLong())
            val source = Source("chat_window")
            feature.trackEvent(
                GroupAdminFlowErrorEvent(
                    groupId,
                    errorCodeProperty,
                    errorMessageProperty,
                    otherUserIdProperty,
                    selectionProperty,
                    source
                )
            )
        }
    }

    /**
     * Member count falls back to 0 here, and the other user id and sender fall back to -1.
     */
    fun sendMessageLongPressEvent(
        messageId: Long,
        messageType: String,
        senderId: String?
    ) {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val messageTypeProperty = MessageType(messageType)
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val otherUserId =
                OtherUserId((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L)
            val sender = SenderId(senderId?.toLongOrNull() ?: -1L)
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: 0)
            val messageIdProperty = MessageId(messageId)
            feature.trackEvent(
                MessageLongPressEvent(
                    groupId,
                    groupType,
                    memberCount,
                    isAdmin,
                    messageIdProperty,
                    messageTypeProperty,
                    otherUserId,
                    sender
                )
            )
        }
    }

    /**
     * Same fields and fallbacks as the long-press event, minus the other user id.
     */
    fun sendMessageDoubleTappedEvent(
        messageId: Long,
        messageType: String,
        senderId: String?
    ) {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val messageTypeProperty = MessageType(messageType)
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val messageIdProperty = MessageId(messageId)
            val sender = SenderId(senderId?.toLongOrNull() ?: -1L)
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: 0)
            feature.trackEvent(
                MessageDoubleTappedEvent(
                    groupId,
                    groupType,
                    memberCount,
                    isAdmin,
                    messageIdProperty,
                    messageTypeProperty,
                    sender
                )
            )
        }
    }

    /**
     * Carries only the url, admin flag, message id and type, reaction and sender; no channel type
     * or member count is attached.
     */
    fun sendChatReactionSelectedEvent(
        messageId: Long,
        messageType: String,
        senderId: String?,
        reactionId: String
    ) {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val messageTypeProperty = MessageType(messageType)
            val messageIdProperty = MessageId(messageId)
            val sender = SenderId(senderId?.toLongOrNull() ?: -1L)
            val isAdmin = IsAdmin(chatChannel?.isUserOperator ?: false)
            val reaction = ReactionId(reactionId)
            feature.trackEvent(
                ChatReactionSelectedEvent(groupId, isAdmin, messageIdProperty, messageTypeProperty, reaction, sender)
            )
        }
    }

    /**
     * Sends only the channel url, "" when no channel is set, wrapped in ChannelUrl and passed to
     * SearchViewClosure3.
     */
    fun sendReactionMenuDismissedEvent() {
        runSafely {
            val channelUrl = chatChannel?.channelUrl ?: ""
            feature.trackEvent(SearchViewClosure3(ChannelUrl(channelUrl)))
        }
    }

    /**
     * The reaction count is whatever the caller computed and is passed through unchanged; a
     * non-numeric sender becomes -1.
     */
    fun sendChatReactionAddedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val count = ReactionCount(reactionCount)
            val messageIdProperty = MessageId(messageId)
            val sender = SenderId(senderId?.toLongOrNull() ?: -1L)
            val sourceProperty = Source(source)
            val reaction = ReactionId(reactionId)
            feature.trackEvent(
                ChatReactionAddedEvent(groupId, messageIdProperty, count, reaction, sender, sourceProperty)
            )
        }
    }

    /**
     * Same shape as the added event, except that the source is wrapped in ViewUtils for
     * ChatReactionRemoved.
     */
    fun sendChatReactionRemovedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val count = ReactionCount(reactionCount)
            val messageIdProperty = MessageId(messageId)
            val sender = SenderId(senderId?.toLongOrNull() ?: -1L)
            val sourceProperty = ViewUtils(source)
            val reaction = ReactionId(reactionId)
            feature.trackEvent(
                ChatReactionRemoved(groupId, messageIdProperty, count, reaction, sender, sourceProperty)
            )
        }
    }

    /**
     * A null previous reaction id is sent as "", while the new reaction id is required.
     */
    fun sendChatReactionEditedEvent(
        messageId: Long,
        senderId: String?,
        prevReactionId: String?,
        newReactionId: String,
        source: String
    ) {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val messageIdProperty = MessageId(messageId)
            val sender = SenderId(senderId?.toLongOrNull() ?: -1L)
            val sourceProperty = Source(source)
            val previousReaction = PrevReactionId(prevReactionId ?: "")
            val newReaction = NewReactionId(newReactionId)
            feature.trackEvent(
                ChatReactionEditedEvent(groupId, messageIdProperty, newReaction, previousReaction, sender, sourceProperty)
            )
        }
    }

    fun sendChatReactionFailedEvent(
        messageId: Long,
        selection: String,
        reactionId: String,
        source: String,
        errorCode: String,
        errorMessage: String
    ) {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val messageIdProperty = MessageId(messageId)
            val selectionProperty = SelectionProperty(selection)
            val sourceProperty = Source(source)
            val reaction = ReactionId(reactionId)
            // A non-numeric code such as "E42" becomes -1, while "500" becomes 500.
            val errorCodeProperty = ErrorCode(errorCode.toIntOrNull() ?: -1)
            val errorMessageProperty = ErrorMessage(errorMessage)
            feature.trackEvent(
                ChatReactionFailedEvent(
                    groupId,
                    errorCodeProperty,
                    errorMessageProperty,
                    messageIdProperty,
                    reaction,
                    selectionProperty,
                    sourceProperty
                )
            )
        }
    }

    /**
     * Carries only the channel url, message id and sender, with -1 for a null or non-numeric
     * sender.
     */
    fun sendChatReactionLongPressEvent(
        messageId: Long,
        senderId: String?
    ) {
        runSafely {
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val messageIdProperty = MessageId(messageId)
            val sender = SenderId(senderId?.toLongOrNull() ?: -1L)
            feature.trackEvent(ChatReactionLongPressEvent(groupId, messageIdProperty, sender))
        }
    }

    fun sendMesageCopiedEvent(iMessage: IMessage) {
        runSafely {
            // isChannelAdmin returns null with no channel, which counts as false.
            val isAdmin = AdminFlag(isChannelAdmin() ?: false)
            val groupId = ChannelUrl(chatChannel?.channelUrl ?: "")
            val groupType = ChannelCustomType(chatChannel?.channelType ?: "")
            val memberCount = ChannelMemberCount(chatChannel?.memberCount ?: -1)
            // -1 for group channels, a missing channel or an unparsable opponent id.
            val otherUserId = OtherUserId(
                if (chatChannel?.isGroupChannel == false) {
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L
                } else {
                    -1L
                }
            )
            val sender = SenderId(iMessage.senderId?.toLongOrNull() ?: -1L)
            // Link previews count as urls unless the text is masked; other messages report no type
            val messageType = when {
                // FileMessage is tested first, so the later branches only see other types. A
                // TextMessage with a link preview whose text contains "****", or whose text is
                // null, falls through to "text", because contains on null yields null, not false.
                iMessage is FileMessage -> "image"
                iMessage is TextMessage && iMessage.linkPreview != null &&
                        iMessage.message?.contains("****") == false -> "url"
                iMessage is TextMessage -> "text"
                else -> ""
            }
            feature.trackEvent(
                MessageCopied(
                    groupId,
                    groupType,
                    memberCount,
                    isAdmin,
                    MessageType(messageType),
                    otherUserId,
                    sender
                )
            )
        }
    }

    /**
     * The contest id is sent exactly as given, without the Long round-trip used in
     * sendMessageSentEvent.
     */
    fun sendStrInfoClickedEvent(contestId: String, tooltipMessage: String) {
        runSafely {
            feature.trackEvent(StrTooltipClickedEvent(ContestId(contestId), TooltipMessage(tooltipMessage)))
        }
    }

    /**
     * takeIf tests the channel, not this helper: it returns the helper only when chatChannel
     * reports isGroupChannel false, so let runs. A group channel, a null channel (null == false is
     * false) or a non-numeric opponent id all yield null.
     */
    internal fun getOtherUserId() = takeIf { chatChannel?.isGroupChannel == false }?.let {
        (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
    }

    /**
     * These getters read the current channel and return null when chatChannel is null. Callers
     * such as trackMessageReplyInitiatedEvent turn that null into their own defaults.
     */
    fun getChannelUrl() = chatChannel?.channelUrl

    fun getChannelMemberCount() = chatChannel?.memberCount

    fun getChannelType() = chatChannel?.channelType

    fun isChannelAdmin() = chatChannel?.isUserOperator
}
