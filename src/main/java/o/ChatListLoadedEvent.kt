/*
 * Analytics event for a loaded chat list: it wraps four property values and flattens them into a
 * map keyed by field name.
 */
package o

/** Sent when the chat list has loaded its groups. */
data class ChatListLoadedEvent(
    val notificationUnsubscribed: NotificationUnsubscribedProperty,
    val chatListCount: ChatListCountProperty,
    val chatScreen: ChatScreenProperty,
    val sourceScreen: SourceScreenProperty,
) : Trackable {
    /**
     * linkedMapOf keeps insertion order, so eventName comes first and the rest follow constructor
     * order.
     */
    override fun getProperties(): Map<String, Any?> = linkedMapOf(
        "eventName" to "ChatListLoaded",
        "notificationUnsubscribed" to notificationUnsubscribed.value,
        "chatListCount" to chatListCount.value,
        "chatScreen" to chatScreen.value,
        "sourceScreen" to sourceScreen.value,
    )
}
