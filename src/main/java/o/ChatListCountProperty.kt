package o

/** One analytics property value (chatListCount). */
data class ChatListCountProperty(val value: Int)
