/*
 * Its `invoke` queues the whole job on the given executor. Crash ids and crash bodies are read
 * from the cache through the shared ordered operation executor, and uploads go through the same
 * executor. Each upload response is mapped with its crash JSON into metadata for the sent-crash
 * callback.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.logError
import com.instabug.commons.logging.runOrReportError
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.early_crash.caching.CrashCache
import com.instabug.early_crash.threading.OperationExecutor
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject
import java.util.concurrent.Executor

internal class CachedCrashUploader(
        private val cacheHandler: CrashCache,
        private val uploader: CrashUploader,
        private val executor: Executor,
        private val metadataMapper: Mapper<Pair<JSONObject?, RequestResponse>, CrashMetadata?>,
        private val crashMetadataCallback: OnCrashSentCallback
) : CrashSender {

    override fun invoke() {
        // Returns at once; all cache reads and uploads run later on `executor`.
        executor.execute { sendAllCrashes() }
    }

    private fun sendAllCrashes() {
        runCatching {
            // `sendCrash` catches its own failures, so one bad crash does not stop the rest. This
            // outer catch covers reading the id list.
            cacheHandler.getCrashIds(OperationExecutor.orderedExecutor).forEach(::sendCrash)
        }.runOrReportError("Something went wrong while retrieving crashes", true)
    }

    private fun sendCrash(id: String) = runCatching {
        // A null read means the crash is only logged and nothing is uploaded for that id.
        cacheHandler.readCrash(id, OperationExecutor.orderedExecutor)?.let { crash ->
            uploader.upload(id, crash, OperationExecutor.orderedExecutor) {
                notifyCrashSent(crash, it)
            }
            crash
        } ?: logError("Something went wrong retrieving crash with id $id")
    }.runOrReportError("Something went wrong retrieving crash with id $id", true)


    private fun notifyCrashSent(
            json: JSONObject?,
            response: RequestResponse,
    ) = metadataMapper.map(json to response)?.let { metadata ->
        crashMetadataCallback.onCrashSent(metadata)
    }

}
