/*
 * Runs one HTTP call for a cache key on the IO dispatcher: a non-null body makes it a JSON POST,
 * otherwise a GET. A 2xx body is parsed by Gson into a generic value; other statuses and
 * exceptions become ApiError.
 */
package com.dream.sports.pluggermodule.base

import com.google.gson.Gson
import common.CacheKey
import common.NetworkClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o.NetworkResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Sends the request of [key] on the client and gives the parsed JSON body, or the failure. */
internal suspend fun NetworkClient.execute(key: CacheKey): NetworkResult<Any> = withContext(Dispatchers.IO) {
    try {
        // Trimming both sides leaves exactly one slash at the join, so base "host/api/" with path
        // "/v1/x" gives "host/api/v1/x".
        val builder = Request.Builder().url(baseUrl.trimEnd('/') + "/" + key.path.trimStart('/'))
        key.headers.forEach { (name, value) -> builder.header(name, value) }
        key.body?.let { builder.post(Gson().toJson(it).toRequestBody("application/json".toMediaType())) }
        okHttpClient.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // Gson returns null for an empty body, so the raw text is used instead and Success
            // never holds null.
            if (response.isSuccessful) NetworkResult.Success(Gson().fromJson(text, Any::class.java) ?: text)
            else NetworkResult.ApiError(IllegalStateException("HTTP ${response.code}: $text"))
        }
    } catch (e: Exception) {
        NetworkResult.ApiError(e)
    }
}
