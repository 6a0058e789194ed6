package o

/** One property of the unblock tracking event. */
sealed class UnblockTrackingParam(val key: String, val value: Any)

/** The connection status the users had before the unblock. */
class ConnectionStatusParam(value: String) : UnblockTrackingParam("connectionStatus", value)

/** The unblocked user's id. */
class UserIdParam(value: Int) : UnblockTrackingParam("other_user_id", value)

/** The screen the sheet was opened from. */
class SourceParam(value: String) : UnblockTrackingParam("source", value)

/** The "unfollow button clicked" event sent after an unblock-and-follow. */
class UnblockTrackingEvent(
    val connectionStatus: ConnectionStatusParam,
    val userId: UserIdParam,
    val source: SourceParam,
) : Trackable {
    override fun getProperties(): Map<String, Any> = linkedMapOf(
        "eventName" to "UnfollowButtonClicked",
        connectionStatus.key to connectionStatus.value,
        userId.key to userId.value,
        source.key to source.value,
    )
}
