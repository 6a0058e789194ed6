package com.instabug.early_crash.threading

import com.instabug.library.util.threading.PoolProvider

internal interface OperationExecutor {

    /**
     * Returns the operation's result to the caller.
     */
    fun <T> executeForResult(operation: () -> T): T
    fun execute(operation: () -> Unit)

    companion object {
        // Runs cache operations in order on the shared ordered executor
        val orderedExecutor: OperationExecutor by lazy {
            OrderedOperationExecutor(
                    executor = PoolProvider.getInstance().orderedExecutor,
                    thread = "early-crashes-cache-op-exec"
            )
        }

        // Runs operations right away on the calling thread
        val directExecutor: OperationExecutor by lazy {
            object : OperationExecutor {
                /**
                 * Both run inline, so exceptions reach the caller directly.
                 */
                override fun <T> executeForResult(operation: () -> T) = operation()
                override fun execute(operation: () -> Unit) = operation()
            }
        }
    }
}
