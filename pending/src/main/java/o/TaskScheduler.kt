/*
 * Collects closures that act on its receiver. schedule queues a dispatch from a Source into the
 * target, and scheduleDelayed queues a delayed call on the target. Scheduling only adds a closure
 * to the list and does not run it.
 */
package o

class TaskScheduler<R>(target: Receiver<R>) : TaskSink<R> {
    private val tasks = mutableListOf<() -> Unit>()

    private val target: Receiver<R> = target

    fun target() = target

    override fun <Q> schedule(start: Source<Q>, layout: suspend (Q) -> R) {
        tasks.add {
            start.dispatch(target(), layout)
        }
    }

    override fun scheduleDelayed(timeMillis: Long, block: suspend () -> R) {
        tasks.add {
            target().delay(timeMillis, block)
        }
    }
}
