/*
 * Builds analytics events for team share chat cards and sends them through
 * socialFeature.trackEvent. The message-based trackers first copy a card message's ids, round
 * status, caption flag and button state into lateinit fields, then build the event from those
 * fields. Each of them refreshes the fields before use, so the fields only hold the last message
 * seen. The second useThisButtonClickedEvent overload ignores that shared state and builds its
 * event from explicit arguments.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import o.ButtonState
import o.CaptionFlag
import o.ChannelLabel
import app.ChannelUrl
import o.ChatCardLoadedEvent
import o.ChatHelpers
import o.CreationFlow
import o.EventCount
import o.EventFlag
import o.EventIndex
import o.EventLabel
import o.EventPosition
import o.EventSource
import app.MessageId
import o.RoundId
import app.RoundStatus
import o.SelectionLabel
import app.SenderId
import o.SnapshotId
import common.SocialFeature
import o.SportsName
import o.TeamButtonClickedEvent
import o.TeamCardClickedEvent
import o.TourId

class TeamShareEventsHelper(
    val socialFeature: SocialFeature,
    val chatChannel: IChatChannel? = null
) {

    /**
     * Resolved once at construction; without a channel the URL is an empty string.
     */
    private val channelUrl = ChannelUrl(chatChannel?.channelUrl ?: "")
    /**
     * Read once at construction, so a later flag change does not alter button states computed by
     * this helper.
     */
    private val isGetTeamButtonFeatureEnabled = socialFeature.isGetTeamButtonFeatureEnabled()
    /**
     * Per-message values filled by setTeamShareMessageProperties; reading any of them before it
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var messageId: MessageId
    private lateinit var senderId: SenderId
    private lateinit var roundId: RoundId
    private lateinit var roundStatus: RoundStatus
    private lateinit var snapshotId: SnapshotId
    private lateinit var tourId: TourId
    private lateinit var sportsName: SportsName
    private lateinit var isCaption: CaptionFlag
    private lateinit var creationFlow: CreationFlow
    private lateinit var buttonState: ButtonState

    /**
     * Precondition: message must be a TeamShareCardMessage with a non-null teamShareCard,
     * otherwise the cast or the !! throws. The button state is computed before the card fields are
     * copied.
     */
    private fun setTeamShareMessageProperties(
        message: IMessage,
        isShareButtonVisible: Boolean
    ) {
        messageId = MessageId(message.messageId)
        // A sender id that yields no number falls back to -1.
        senderId = SenderId(ChatHelpers.toNumberOrDefault(message.senderId, -1L)?.toLong() ?: -1L)
        buttonState = getButtonState(
            (message as TeamShareCardMessage).teamShareCard!!,
            isShareButtonVisible
        )
        message.teamShareCard!!.setTeamShareCardProperties()
    }

    /**
     * Runs with the card as receiver, so unqualified names such as match and id read the card,
     * while assignments go to the helper's fields.
     */
    private fun TeamShareCardModel.setTeamShareCardProperties() {
        isCaption = CaptionFlag(!getCaption().isNullOrEmpty())
        roundId = RoundId(match.id)
        // A tour id that cannot be converted falls back to -1.
        tourId = TourId(ChatHelpers.toIntOrDefault(match.tour.id, -1))
        sportsName = SportsName(match.site)
        snapshotId = SnapshotId(id)
        // The qualifier is needed because the card also has a creationFlow; the right side reads
        // the card's value, and null becomes an empty string.
        this@TeamShareEventsHelper.creationFlow = CreationFlow(creationFlow ?: "")
        // A missing match status is stored as the raw UNKNOWN__ value.
        roundStatus = RoundStatus(
            match.matchStatus
                ?: MatchStatus.UNKNOWN__.rawValue
        )
    }

    private fun getButtonState(
        teamShareCard: TeamShareCardModel,
        isShareButtonVisible: Boolean
    ): ButtonState {
        // The state is empty when the share button is visible or the feature is off. Otherwise
        // UP_COMING gives "active", and so does an unrecognised status, because it maps to
        // UNKNOWN__. Any status outside the listed three gives "disabled".
        return if (isShareButtonVisible || !isGetTeamButtonFeatureEnabled) {
            ButtonState("")
        } else {
            val roundStatus = MatchStatus.safeValueOf(
                teamShareCard.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue
            )
            when (roundStatus) {
                MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ -> ButtonState(
                    "active"
                )

                else -> ButtonState("disabled")
            }
        }
    }

    /**
     * Refreshes the shared fields from this message, then emits a loaded event built from them.
     */
    fun trackTeamCardLoadedEvent(message: IMessage, isShareButtonVisible: Boolean) {
        setTeamShareMessageProperties(message, isShareButtonVisible)
        ChatHelpers.runAction {
            socialFeature.trackEvent(
                ChatCardLoadedEvent(
                    channelUrl, creationFlow, isCaption, messageId,
                    roundStatus = roundStatus,
                    roundId = roundId,
                    senderId = senderId,
                    snapshotId = snapshotId,
                    sportsName = sportsName,
                    tourId = tourId,
                    buttonState = buttonState
                )
            )
        }
    }

    /**
     * Same flow as the loaded event, but it emits the card click event.
     */
    fun trackTeamCardClickedEvent(message: IMessage, isShareButtonVisible: Boolean) {
        setTeamShareMessageProperties(message, isShareButtonVisible)
        ChatHelpers.runAction {
            socialFeature.trackEvent(
                TeamCardClickedEvent(
                    channelUrl, creationFlow, isCaption, messageId,
                    roundId = roundId,
                    roundStatus = roundStatus,
                    senderId = senderId,
                    snapshotId = snapshotId,
                    sportsName = sportsName,
                    tourId = tourId,
                    buttonState = buttonState
                )
            )
        }
    }

    fun useThisButtonClickedEvent(
        message: IMessage,
        selection: String
    ) {
        // Without a channel, or for a non-group channel, the label is chat_window.
        val channelType =
            if (chatChannel == null || !chatChannel.isGroupChannel) "chat_window" else "group_chat_window"
        // Refreshes the ids and round fields from the message before the event reads them.
        setTeamShareMessageProperties(
            message,
            false
        )
        ChatHelpers.runAction {
            // Default-team flag, lineup and selection positions and trigger are fixed values; only
            // the ids, channel label and selection vary.
            socialFeature.trackEvent(
                TeamButtonClickedEvent(
                    channelUrl = channelUrl,
                    isDefaultTeam = EventFlag(false),
                    eventLabel = EventLabel(""),
                    lineupPosition = EventCount(0),
                    lineupPositionRank = EventIndex(0),
                    selectionPosition = EventPosition(0),
                    trigger = EventSource(""),
                    roundId = roundId,
                    senderId = senderId,
                    snapshotId = snapshotId,
                    sportsName = sportsName,
                    channelLabel = ChannelLabel(channelType),
                    selectionLabel = SelectionLabel(selection),
                    tourId = tourId
                )
            )
        }
    }

    /**
     * Builds the event from caller-supplied values and never touches the shared fields, so it
     * needs no message. A null channel URL becomes empty, and a null or non-numeric sender id
     * becomes -1.
     */
    fun useThisButtonClickedEvent(
        matchId: Int,
        snapshotIdFromFlow: String,
        channelUrlFromFlow: String?,
        senderIdFromFlow: String?,
        site: String,
        tourIdFromFlow: Int,
        selection: String,
        source: String
    ) {
        ChatHelpers.runAction {
            socialFeature.trackEvent(
                TeamButtonClickedEvent(
                    roundId = RoundId(matchId),
                    channelUrl = ChannelUrl(channelUrlFromFlow ?: ""),
                    senderId = SenderId(
                        senderIdFromFlow?.let { ChatHelpers.toNumberOrDefault(it, -1L) }?.toLong() ?: -1L
                    ),
                    snapshotId = SnapshotId(snapshotIdFromFlow),
                    sportsName = SportsName(site),
                    tourId = TourId(tourIdFromFlow),
                    channelLabel = ChannelLabel(source),
                    selectionLabel = SelectionLabel(selection),
                    isDefaultTeam = EventFlag(false),
                    eventLabel = EventLabel(""),
                    lineupPosition = EventCount(0),
                    lineupPositionRank = EventIndex(0),
                    selectionPosition = EventPosition(0),
                    trigger = EventSource("")
                )
            )
        }
    }
}
