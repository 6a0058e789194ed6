package o

/** Sent when the chat connection is closed; retained tells whether the local cache was kept. */
data class SendbirdDisconnectedEvent(
    val screenName: ScreenNameProperty,
    val retained: Boolean,
) : Trackable {
    override fun getProperties(): Map<String, Any?> = linkedMapOf(
        "eventName" to "SendbirdDisconnected",
        "screenName" to screenName.value,
        "retained" to retained,
    )
}
