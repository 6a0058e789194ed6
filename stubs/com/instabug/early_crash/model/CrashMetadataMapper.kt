// Stand-in for Instabug's internal CrashMetadataMapper (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.model

import com.instabug.crash.models.CrashMetadata
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject

/**
 * Builds the metadata of a sent crash from its cached JSON and the backend's answer; null when the
 * answer is not a success or there is no crash JSON.
 */
internal class CrashMetadataMapper : com.instabug.library.map.Mapper<Pair<JSONObject?, RequestResponse>, CrashMetadata?> {
    override fun map(from: Pair<JSONObject?, RequestResponse>): CrashMetadata? {
        val (crash, response) = from
        if (crash == null || response.responseCode !in 200..299) return null
        val occurrenceId = (response.responseBody as? String)
            ?.let { runCatching { JSONObject(it).optString("id").takeIf(String::isNotEmpty) }.getOrNull() }
        val exception = crash.optJSONObject(EarlyCrashMetadataMapper.KEY_EXCEPTION)
        return CrashMetadata(
            occurrenceId = occurrenceId,
            errorType = exception?.optString("name")?.takeIf(String::isNotEmpty),
            errorMessage = exception?.optString("message")?.takeIf(String::isNotEmpty),
            handled = crash.optBoolean(EarlyCrashMetadataMapper.KEY_HANDLED)
        )
    }
}
