// Stand-in for Instabug's internal NetworkCrashUploader (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.network

import com.instabug.commons.logging.logError
import com.instabug.crash.settings.CrashSettings
import com.instabug.early_crash.caching.CrashCache
import com.instabug.early_crash.threading.OperationExecutor
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.networkv2.request.RequestParameter
import org.json.JSONObject

/**
 * POSTs a cached crash to the crash-report endpoint; on success the cached file is deleted and the
 * send time recorded.
 */
internal class NetworkCrashUploader(
    private val cache: CrashCache,
    private val settingsFactory: SettingsFactory,
    private val networkManager: NetworkManager,
    private val crashSettings: CrashSettings
) : CrashUploader {

    override fun upload(id: String, crash: JSONObject, execMode: OperationExecutor, onSent: (RequestResponse) -> Unit) {
        val builder = Request.Builder().endpoint(ENDPOINT).method("POST")
        crash.keys().forEach { key -> builder.addParameter(RequestParameter(key, crash.get(key))) }
        settingsFactory.create().forEach { builder.addParameter(it) }
        networkManager.doRequestOnSameThread(REQUEST_TYPE, builder.build(), object : Request.Callbacks<RequestResponse, Throwable> {
            override fun onSucceeded(response: RequestResponse) {
                cache.deleteFile(id, execMode)
                crashSettings.lastCrashSentAt = System.currentTimeMillis()
                onSent(response)
            }

            override fun onFailed(error: Throwable) {
                logError("Failed to send early crash $id: ${error.message}")
            }
        })
    }

    companion object {
        const val ENDPOINT = "/crashes/reports"
        const val REQUEST_TYPE = 1
    }
}
