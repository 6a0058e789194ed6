/*
 * Holds one HTTP request's URL, optional body, method and optional headers, with timeout
 * defaulting to 10 and retryCount to 0.
 */
package com.dorvero.ng.network

import com.dorvero.ng.enums.VmaxHttpMethod

data class VmaxHttpClientModel(
    val endpointUrl: String,
    val requestData: String?,
    val httpMethod: VmaxHttpMethod,
    val timeout: Long = 10,
    val requestHeaders: Map<String, String>? = null,
    val retryCount: Int = 0
)
