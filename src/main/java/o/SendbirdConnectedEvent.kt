package o

/** Sent when the chat connection opens. */
data class SendbirdConnectedEvent(
    val screenName: ScreenNameProperty,
) : Trackable {
    override fun getProperties(): Map<String, Any?> = linkedMapOf(
        "eventName" to "SendbirdConnected",
        "screenName" to screenName.value,
    )
}
