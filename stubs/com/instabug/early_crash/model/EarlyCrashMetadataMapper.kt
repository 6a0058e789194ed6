// Stand-in for Instabug's internal EarlyCrashMetadataMapper (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.model

import com.instabug.library.map.Mapper
import org.json.JSONObject

/**
 * A crash as the JSON kept on disk and sent as the report body.
 */
internal class EarlyCrashMetadataMapper : Mapper<Crash, JSONObject> {
    override fun map(from: Crash): JSONObject = JSONObject()
        .put(KEY_ID, from.id)
        .put(KEY_TIMESTAMP, from.timestamp)
        .put(KEY_EXCEPTION, from.exception)
        .put(KEY_HANDLED, from.handled)

    companion object {
        const val KEY_ID = "id"
        const val KEY_TIMESTAMP = "reported_at"
        const val KEY_EXCEPTION = "exception"
        const val KEY_HANDLED = "handled"
    }
}
