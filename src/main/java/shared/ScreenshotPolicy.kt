package shared

/** Whether screenshots stay allowed on every screen (set for test and debug builds); false by default. */
object ScreenshotPolicy {
    @JvmStatic
    @Volatile
    var isScreenshotAllowed: Boolean = false
}
