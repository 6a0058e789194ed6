package o

import common.ErrorLogger

/** Small conversions and guards used by the chat's card event helpers. */
object ChatHelpers {

    /** [value] as a whole number, or [default] when it is null or not a number. */
    fun toNumberOrDefault(value: String?, default: Long): Number? = value?.trim()?.toLongOrNull() ?: default

    /** [value] as an Int, or [default] when it is null or not a number. */
    fun toIntOrDefault(value: String?, default: Int): Int = value?.trim()?.toIntOrNull() ?: default

    /** Runs [block]; a failure is logged and not passed on (event tracking must not break the chat). */
    fun runAction(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
