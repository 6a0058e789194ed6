package o

/*
 * The typed events of the follow button (FollowUnFollowPresenter): each property is a
 * FollowTrackingParam (the screen is the unblock sheet's SourceParam), under the keys the untyped
 * NewEvents forms use.
 */

/** One property of a follow button event. */
sealed class FollowTrackingParam(val key: String, val value: Any)

/** The connection status the event is about. */
class StatusParam(value: String) : FollowTrackingParam("connectionStatus", value)

/** The failure text of a follow; empty on success. */
class ErrorParam(value: String) : FollowTrackingParam("error", value)

class OtherUserIdParam(value: Long) : FollowTrackingParam("other_user_id", value)

class OtherUserTypeParam(value: String) : FollowTrackingParam("other_user_type", value)

/** The button's position in its list; -1 when not in one. */
class SlotParam(value: Int) : FollowTrackingParam("slotPosition", value)

/** Whether the follow succeeded ("true"/"false"). */
class SuccessParam(value: String) : FollowTrackingParam("status", value)

/** The other user's id as text. */
class OtherUserIdIterator(value: String) : FollowTrackingParam("otherUserId", value)

private fun trackingProperties(eventName: String, source: SourceParam, vararg params: FollowTrackingParam?): Map<String, Any> =
    linkedMapOf<String, Any>("eventName" to eventName).apply {
        params.filterNotNull().forEach { put(it.key, it.value) }
        put(source.key, source.value)
    }

/** A follow has been made (or failed). */
class FollowTrackEvent(
    val status: StatusParam,
    val error: ErrorParam,
    val otherUserId: OtherUserIdParam,
    val otherUserType: OtherUserTypeParam,
    val slot: SlotParam,
    val source: SourceParam,
    val success: SuccessParam,
    val otherUserIdText: OtherUserIdIterator?,
) : Trackable {
    override fun getProperties(): Map<String, Any> = trackingProperties(
        "FollowButtonClient", source, status, error, otherUserId, otherUserType, slot, success, otherUserIdText
    )
}

/** The button was tapped while following the user. */
class UnfollowTrackEvent(
    val status: StatusParam,
    val otherUserId: OtherUserIdParam,
    val otherUserType: OtherUserTypeParam,
    val slot: SlotParam,
    val source: SourceParam,
) : Trackable {
    override fun getProperties(): Map<String, Any> = trackingProperties(
        "UnfollowButtonClicked", source, status, otherUserId, otherUserType, slot
    )
}

/** The button was tapped while the user is blocked. */
class UnblockTrackEvent(
    val status: StatusParam,
    val otherUserId: OtherUserIdParam,
    val slot: SlotParam,
    val source: SourceParam,
) : Trackable {
    override fun getProperties(): Map<String, Any> = trackingProperties(
        "UnblockClicked", source, status, otherUserId, slot
    )
}
