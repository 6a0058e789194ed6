package o

/** Where an analytics event came from (the screen or flow that opened the editor). */
data class EventSource(val value: String)
