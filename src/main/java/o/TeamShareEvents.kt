/*
 * Analytics events of the team-share card in chat, and the single-value wrappers their properties
 * are typed with. Each event implements getProperties by building a map from string keys to the
 * unwrapped values. The loaded and clicked card events share one builder that differs only in the
 * event name, while the button event builds its own map with other keys. Because each value has
 * its own type, the compiler rejects an argument passed in the wrong slot.
 */
package o

import app.AnalyticsEvent
import app.ChannelUrl
import app.MessageId
import app.RoundStatus
import app.SenderId

// Events of the team-share card in chat, and their property values.

data class ButtonState(val value: String)
data class CaptionFlag(val value: Boolean)
data class ChannelLabel(val value: String)
data class CreationFlow(val value: String)
data class EventCount(val value: Int)
data class EventFlag(val value: Boolean)
data class EventIndex(val value: Int)
data class EventLabel(val value: String)
data class EventPosition(val value: Int)
data class RoundId(val value: Int)
data class SelectionLabel(val value: String)
data class SnapshotId(val value: String)
data class SportsName(val value: String)
data class TourId(val value: Int)

/** Properties shared by the card loaded and clicked events; a blank button state is left out. */
private fun teamCardProperties(
    name: String, channelUrl: ChannelUrl, creationFlow: CreationFlow, isCaption: CaptionFlag, messageId: MessageId,
    roundStatus: RoundStatus, roundId: RoundId, senderId: SenderId, snapshotId: SnapshotId, sportsName: SportsName,
    tourId: TourId, buttonState: ButtonState,
): Map<String, Any> = HashMap<String, Any>().apply {
    /**
     * HashMap keeps no key order, so readers must look values up by key.
     */
    put("eventName", name)
    put("channelUrl", channelUrl.value)
    put("creationFlow", creationFlow.value)
    put("isCaption", isCaption.value)
    put("messageId", messageId.value)
    put("roundStatus", roundStatus.value)
    put("roundId", roundId.value)
    put("senderId", senderId.value)
    put("snapshotId", snapshotId.value)
    put("sportsName", sportsName.value)
    put("tourId", tourId.value)
    /**
     * buttonState is the only optional key, and only an empty string drops it. ButtonState("")
     * leaves 11 keys, while ButtonState("JOIN") gives 12. A value made only of spaces is kept,
     * since only isNotEmpty is checked.
     */
    if (buttonState.value.isNotEmpty()) put("buttonState", buttonState.value)
}

/** A team-share card was shown in the chat. */
data class ChatCardLoadedEvent(
    val channelUrl: ChannelUrl, val creationFlow: CreationFlow, val isCaption: CaptionFlag, val messageId: MessageId,
    val roundStatus: RoundStatus, val roundId: RoundId, val senderId: SenderId, val snapshotId: SnapshotId,
    val sportsName: SportsName, val tourId: TourId, val buttonState: ButtonState,
) : AnalyticsEvent {
    /**
     * Fields are passed in teamCardProperties' parameter order, which places roundStatus before
     * roundId.
     */
    override fun getProperties() = teamCardProperties(
        "ChatCardLoaded", channelUrl, creationFlow, isCaption, messageId, roundStatus, roundId, senderId, snapshotId,
        sportsName, tourId, buttonState,
    )
}

/** A team-share card was tapped. */
data class TeamCardClickedEvent(
    val channelUrl: ChannelUrl, val creationFlow: CreationFlow, val isCaption: CaptionFlag, val messageId: MessageId,
    val roundId: RoundId, val roundStatus: RoundStatus, val senderId: SenderId, val snapshotId: SnapshotId,
    val sportsName: SportsName, val tourId: TourId, val buttonState: ButtonState,
) : AnalyticsEvent {
    /**
     * This constructor lists roundId before roundStatus, unlike ChatCardLoadedEvent. The call
     * passes them in the builder's order, and their distinct types would make a swap fail to
     * compile.
     */
    override fun getProperties() = teamCardProperties(
        "TeamCardClicked", channelUrl, creationFlow, isCaption, messageId, roundStatus, roundId, senderId, snapshotId,
        sportsName, tourId, buttonState,
    )
}

/** The "use this team" button of a shared team was tapped. */
data class TeamButtonClickedEvent(
    val channelUrl: ChannelUrl, val isDefaultTeam: EventFlag, val eventLabel: EventLabel, val lineupPosition: EventCount,
    val lineupPositionRank: EventIndex, val selectionPosition: EventPosition, val trigger: EventSource,
    val roundId: RoundId, val senderId: SenderId, val snapshotId: SnapshotId, val sportsName: SportsName,
    val channelLabel: ChannelLabel, val selectionLabel: SelectionLabel, val tourId: TourId,
) : AnalyticsEvent {
    /**
     * Some keys differ from the field names: eventLabel goes under "label", channelLabel under
     * "source" and selectionLabel under "selection". No key is optional here, so every property is
     * sent even when its string is empty.
     */
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "UseThisTeamClicked", "channelUrl" to channelUrl.value, "isDefaultTeam" to isDefaultTeam.value,
        "label" to eventLabel.value, "lineupPosition" to lineupPosition.value,
        "lineupPositionRank" to lineupPositionRank.value, "selectionPosition" to selectionPosition.value,
        "trigger" to trigger.value, "roundId" to roundId.value, "senderId" to senderId.value,
        "snapshotId" to snapshotId.value, "sportsName" to sportsName.value, "source" to channelLabel.value,
        "selection" to selectionLabel.value, "tourId" to tourId.value,
    )
}
