package shared

/** The number this text holds (a Long when whole, else a Double); null when it is not a number. */
fun String.toNumber(): Number? = trim().let { it.toLongOrNull() ?: it.toDoubleOrNull() }

/**
 * Tracks that the user picked a media type (GIF, sticker, emoji) in the GIF sheet of a chat, with
 * the chat's context (group, source screen, position and numeric id).
 */
fun trackMediaTypeSelected(
    tracker: AnalyticsManager,
    mediaType: String,
    groupId: String,
    eventSource: String,
    index: Int,
    numericId: Long,
    isGroup: Boolean
) {
    tracker.trackEvent(
        "MediaTypeSelected",
        mapOf(
            "media_type" to mediaType,
            "group_id" to groupId,
            "source" to eventSource,
            "index" to index,
            "numeric_id" to numericId,
            "is_group" to isGroup
        )
    )
}
