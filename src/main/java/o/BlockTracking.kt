package o

/** One property of a block-user tracking event. */
sealed class BlockTrackingParam(val key: String, val value: Any)

/** The blocked user's id. */
class TrackingDescription(value: String) : BlockTrackingParam("other_user_id", value)

/** The answer given on the sheet ("yes" or "cancel"). */
class TrackingPayload(value: String) : BlockTrackingParam("selection", value)

/** The screen the sheet was opened from. */
class BlockSource(value: String) : BlockTrackingParam("source", value)

/** The block-user confirmation popup's tracking event. */
class TrackingEvent(
    val trackingDescription: TrackingDescription,
    val trackingPayload: TrackingPayload,
    val trackingSource: BlockSource,
) : Trackable {
    override fun getProperties(): Map<String, Any> = linkedMapOf(
        "eventName" to "ConfirmationPopup",
        "confirmation_type" to "block_user",
        trackingDescription.key to trackingDescription.value,
        trackingPayload.key to trackingPayload.value,
        trackingSource.key to trackingSource.value,
    )
}
