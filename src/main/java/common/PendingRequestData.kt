package common

/** What a pending-request component is set up with: the screen it sits on (sent as the source of what it opens). */
data class PendingRequestData(val source: String)
