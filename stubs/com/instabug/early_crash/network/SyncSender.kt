// Stand-in for Instabug's internal SyncSender (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.network

import com.instabug.commons.logging.logError
import com.instabug.early_crash.caching.CrashCache
import com.instabug.early_crash.threading.OperationExecutor
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Sends every cached crash on the executor and waits up to [awaitTimeoutSeconds] for the batch, so
 * callers about to exit give the reports a chance to leave.
 */
internal class SyncSender(
    private val cache: CrashCache,
    private val uploader: CrashUploader,
    private val executor: ExecutorService,
    private val awaitTimeoutSeconds: Long
) : CrashSender {

    override fun invoke() {
        val task = executor.submit {
            cache.getCrashIds(OperationExecutor.directExecutor).forEach { id ->
                cache.readCrash(id, OperationExecutor.directExecutor)?.let { crash ->
                    uploader.upload(id, crash, OperationExecutor.directExecutor) { }
                }
            }
        }
        runCatching { task.get(awaitTimeoutSeconds, TimeUnit.SECONDS) }
            .onFailure { logError("Early crashes were not all sent in $awaitTimeoutSeconds s: $it") }
    }
}
