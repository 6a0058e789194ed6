package o

/**
 * Accepts any error with no effect; nothing is logged or rethrown.
 */
object NoOpChannelErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        // Errors are ignored.
    }
}
