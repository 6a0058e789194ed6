package common

/** One analytics property value (groupId): the chat group's channel URL. */
data class GroupIdProperty(val value: String)
