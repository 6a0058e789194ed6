package o

/** Error callback that ignores the throwable. */
object NoOpErrorHandler : (Throwable) -> Unit {
    /**
     * Errors passed here are dropped with no logging or rethrow.
     */
    override fun invoke(e: Throwable) {}
}
