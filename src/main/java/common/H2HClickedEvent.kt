package common

import app.AnalyticsEvent

/** The DM channel whose head-to-head banner was tapped, as an event property. */
data class H2HChannelUrl(val value: String)

/** The other user's id in that DM, as an event property. */
data class H2HOpponentUserId(val value: Long)

/** The other user's head-to-head score, as an event property. */
data class H2HOpponentScore(val value: Int)

/** The current user's head-to-head score, as an event property. */
data class H2HSelfScore(val value: Int)

/** Analytics event: the head-to-head banner of a DM window was tapped. */
class H2HClickedEvent(
    private val channelUrl: H2HChannelUrl,
    private val opponentUserId: H2HOpponentUserId,
    private val opponentScore: H2HOpponentScore,
    private val selfScore: H2HSelfScore
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "H2HClicked",
        "channelUrl" to channelUrl.value,
        "opponentUserId" to opponentUserId.value,
        "opponentScore" to opponentScore.value,
        "selfScore" to selfScore.value
    )
}
