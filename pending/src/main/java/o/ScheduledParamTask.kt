/*
 * Wraps a one-argument suspend block as a callback that gives the ParamDispatcher the scheduler's
 * target, the stored parameter and the block.
 */
package o

private class ScheduledParamTask<R, Q>(
    private val descriptor: ParamDispatcher,
    private val scheduler: TaskScheduler<R>,
    private val param: Any,
    private val block: suspend (Q) -> R,
) : () -> Unit {
    override fun invoke() {
        execute()
    }

    private fun execute() = descriptor.dispatch(scheduler.target(), param, block)
}
