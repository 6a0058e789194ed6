package app

/** The group a chat action is about, as an event property. */
data class Group(val value: String)
