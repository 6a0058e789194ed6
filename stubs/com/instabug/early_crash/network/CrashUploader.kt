// Stand-in for Instabug's internal CrashUploader (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.network

import com.instabug.early_crash.threading.OperationExecutor
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject

/**
 * Uploads one cached crash; [onSent] gets the backend's answer after a successful upload.
 */
internal interface CrashUploader {
    fun upload(id: String, crash: JSONObject, execMode: OperationExecutor, onSent: (RequestResponse) -> Unit)
}
