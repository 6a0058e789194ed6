// Stand-in for Instabug's internal CrashCache (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.caching

import com.instabug.early_crash.model.Crash
import com.instabug.early_crash.threading.OperationExecutor
import org.json.JSONObject

/**
 * Disk store of early crashes, keyed by crash id. Every operation runs on the given executor.
 */
internal interface CrashCache {
    fun getAll(execMode: OperationExecutor): List<String?>?

    fun deleteAll(execMode: OperationExecutor)

    fun deleteFile(id: String, execMode: OperationExecutor)

    fun writeCrash(crash: Crash, execMode: OperationExecutor)

    fun readCrash(id: String, execMode: OperationExecutor): JSONObject?

    fun readMostRecent(execMode: OperationExecutor): Pair<String?, JSONObject?>?

    fun deleteOldestFiles(limit: Int, execMode: OperationExecutor)

    /** The ids of the cached crashes; none when the cache is empty or absent. */
    fun getCrashIds(execMode: OperationExecutor): List<String> = getAll(execMode)?.filterNotNull() ?: emptyList()

    fun clear(execMode: OperationExecutor) = deleteAll(execMode)

    /**
     * Applies the early-capture setting to what is on disk: kept within [CACHE_LIMIT] crashes when
     * capture is enabled, dropped when it is not.
     */
    fun save(earlyCaptureEnabled: Boolean, execMode: OperationExecutor) {
        if (earlyCaptureEnabled) deleteOldestFiles(CACHE_LIMIT, execMode) else deleteAll(execMode)
    }

    companion object {
        const val CACHE_LIMIT = 100
    }
}
