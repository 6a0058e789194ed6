@file:JvmName("Execute")

package common

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "app-background").apply { isDaemon = true }
}

/** Runs [block] off the calling thread, one task at a time; a failure is logged, not thrown. */
fun execute(block: () -> Unit) {
    backgroundExecutor.execute {
        try {
            block()
        } catch (e: Exception) {
            Log.e("execute", "Background task failed", e)
        }
    }
}
