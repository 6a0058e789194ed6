/*
 * Wraps a suspend block as a no-argument callback that passes the scheduler's target and the block
 * to the dispatcher.
 */
package o

private class ScheduledCallTask<R>(
    private val dispatcher: Dispatcher,
    private val scheduler: TaskScheduler<R>,
    private val block: suspend () -> R,
) : () -> Unit {
    override fun invoke() {
        execute()
    }

    private fun execute() = dispatcher.dispatch(scheduler.target(), block)
}
