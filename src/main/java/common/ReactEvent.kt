package common

/**
 * Name of an event that the React Native side emits back to native code.
 */
data class ReactEvent(val name: String)
