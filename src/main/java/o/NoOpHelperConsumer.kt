package o

/**
 * Consumer that ignores its argument.
 */
object NoOpHelperConsumer : (Unit) -> Unit {
    /**
     * Discards its argument so it can stand wherever a Unit consumer is required.
     */
    override fun invoke(helper: Unit) {}
}
