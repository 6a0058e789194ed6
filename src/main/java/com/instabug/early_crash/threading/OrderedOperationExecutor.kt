package com.instabug.early_crash.threading

import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.FutureTask

/**
 * Runs operations one after another on the ordered executor under the key [thread]; results are
 * waited for, so callers see them in submission order.
 */
internal class OrderedOperationExecutor(
    private val executor: OrderedExecutorService,
    private val thread: String
) : OperationExecutor {

    override fun <T> executeForResult(operation: () -> T): T {
        val task = FutureTask(operation)
        executor.execute(thread, task)
        return try {
            task.get()
        } catch (e: java.util.concurrent.ExecutionException) {
            throw e.cause ?: e
        }
    }

    override fun execute(operation: () -> Unit) {
        executor.execute(thread) { operation() }
    }
}
