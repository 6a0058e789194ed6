package o

/**
 * Fills a Throwable callback slot; nothing is logged, rethrown or recorded.
 */
object NoOpErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        // Errors are ignored.
    }
}
