package o

/** Runs work off the calling thread on the app's background executor (common.execute), one task at a time. */
object BackgroundExecutor {

    @JvmStatic
    fun execute(block: () -> Unit) {
        common.execute(block)
    }
}
