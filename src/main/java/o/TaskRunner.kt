package o

/**
 * Runs small tasks (event reports) off the calling thread.
 */
object TaskRunner {
    @JvmStatic
    fun execute(task: () -> Unit) = executeTask(task)
}
