/*
 * Data holder wrapping one optional source extension, which defaults to null.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestSourceMeta(
    val ext: RequestSourceExtMeta? = null
)
