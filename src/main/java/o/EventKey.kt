package o

/**
 * Names a JS event; two keys are equal when their event names are.
 */
data class EventKey(val eventName: String)
