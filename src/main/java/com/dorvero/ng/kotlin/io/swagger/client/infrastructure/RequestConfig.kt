/*
 * Holds one request's method, path, headers and multi-valued query parameters; both maps are empty
 * by default.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

data class RequestConfig (
    val method: RequestMethod,
    val path: String,
    val headers: Map<String, String> = mapOf(),
    val query: Map<String, List<String>> = mapOf()
)
