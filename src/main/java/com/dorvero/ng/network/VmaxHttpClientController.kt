/*
 * request hands the work to a shared cached thread pool, so listener callbacks run on a pool
 * thread and not on the caller's. execute derives a per-call client from one shared base client
 * and builds the request once. It then sends that request in a loop of attempts. A 2xx answer ends
 * with onSuccess, and a 4xx answer ends at once with onFailure. Any other status or an exception
 * moves on to the next attempt. After the last attempt, the last error is reported.
 */
package com.dorvero.ng.network

import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.utilities.VmaxLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Sends the request the model describes on a background thread (timeout in seconds, retried
 * retryCount times) and reports the body and headers of a 2xx answer, or an error.
 */
class VmaxHttpClientController(
    private val model: VmaxHttpClientModel,
    private val listener: VmaxHttpClientStatusListener?
) {

    @Throws(com.dorvero.ng.error.VmaxCoreException::class)
    fun request() {
        executor.execute { execute() }
    }

    private fun execute() {
        val client = baseClient.newBuilder()
            .callTimeout(if (model.timeout > 0) model.timeout else 10, TimeUnit.SECONDS)
            .build()
        val builder = Request.Builder().url(model.endpointUrl)
        model.requestHeaders?.forEach { (k, v) -> builder.header(k, v) }
        if (model.httpMethod == VmaxHttpMethod.POST) {
            // A null requestData sends an empty JSON body; every method other than POST is sent as
            // GET.
            builder.post((model.requestData ?: "").toRequestBody(JSON))
        } else {
            builder.get()
        }
        val request = builder.build()
        var lastError: String? = null
        // retryCount 2 gives attempts 0, 1 and 2, three in all; a negative count still gives one
        // attempt.
        for (attempt in 0..maxOf(0, model.retryCount)) {
            try {
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string() ?: ""
                    if (response.isSuccessful) {
                        val headers = HashMap<String, String>()
                        // A header that is repeated keeps only one value, because header(name)
                        // returns the last one.
                        for (name in response.headers.names()) headers[name] = response.header(name) ?: ""
                        listener?.onSuccess(body, headers)
                        // Returning here leaves execute; use closes the response before that
                        // happens.
                        return
                    }
                    lastError = "HTTP ${response.code}"
                    // Client errors stop the loop with no retry; 5xx and other non-2xx codes fall
                    // through to the next attempt.
                    if (response.code in 400..499) {
                        listener?.onFailure(VmaxCoreError(1005, lastError))
                        return
                    }
                }
            } catch (e: Exception) {
                lastError = e.message
                VmaxLogger.showErrorLog("Request to ${model.endpointUrl} failed: $lastError")
            }
        }
        // Reached only when every attempt failed without a 4xx; lastError is null if the last
        // exception had no message.
        listener?.onFailure(VmaxCoreError(1005, lastError))
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val baseClient = OkHttpClient()
        private val executor = Executors.newCachedThreadPool()
    }
}
