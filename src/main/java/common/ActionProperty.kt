package common

/** One analytics property value (action): what the user did, e.g. "join". */
data class ActionProperty(val value: String)
