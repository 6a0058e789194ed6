package `in`.dortarix.hyperupi

/**
 * Undoes what one UPIUtils call left behind (e.g. the SMS-sent receiver); UPIBridge.reset drains them.
 */
fun interface ResetCallback {
    fun reset()
}
