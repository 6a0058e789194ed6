package app

/** Whether a sent chat message holds a link, as an event property. */
data class HasUrl(val value: Boolean)
