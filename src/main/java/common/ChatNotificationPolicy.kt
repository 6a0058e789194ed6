package common

/**
 * Decides whether a chat message may raise a local notification while the app is in front: not for
 * the chat the user has open at that moment (the launcher sets openChatId while JS reports that
 * chat's window in focus).
 */
object ChatNotificationPolicy {
    @Volatile
    @JvmStatic
    var openChatId: String? = null

    @JvmStatic
    fun shouldShowNotification(chatId: String): Boolean = chatId != openChatId
}
