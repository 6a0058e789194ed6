package o

/** Names of the device config properties read at start (values come from the device's config). */
object ConfigKeys {
    /** Property holding the chat service's application id. */
    @JvmStatic
    fun sendbirdAppIdKey(): String = "sendbird_app_id"
}
