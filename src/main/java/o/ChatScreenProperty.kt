package o

/** One analytics property value (chatScreen). */
data class ChatScreenProperty(val value: String)
