package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Base of the generated API classes: the base URL, the shared HTTP client and default headers. */
open class ApiClient(var baseUrl: String) {

    val client: OkHttpClient get() = sharedClient

    companion object {
        const val ContentType = "Content-Type"
        const val Accept = "Accept"
        const val JsonMediaType = "application/json"

        @JvmStatic
        val defaultHeaders: Map<String, String> = mapOf(ContentType to JsonMediaType, Accept to JsonMediaType)

        private val sharedClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
