package o

/**
 * Build variant switches. This is a store build: the automator (UI test) and perf variants, which
 * read chat data from a local mock server, are off. Debug follows common.BuildFlags.releaseMode.
 */
object BuildFlags {
    @JvmStatic
    val isAutomatorBuild: Boolean = false

    @JvmStatic
    val isPerfBuild: Boolean = false

    /** The Play Store variant: app updates go through Play's in-app update flow. */
    @JvmStatic
    val isPlayStoreBuild: Boolean = true

    @JvmStatic
    val isDebug: Boolean
        get() = !common.BuildFlags.releaseMode
}
