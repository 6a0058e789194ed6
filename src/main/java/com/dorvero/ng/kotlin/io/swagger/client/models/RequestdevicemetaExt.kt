package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Both fields are optional and default to null.
 */
data class RequestdevicemetaExt(
    /* Player Size */
    val dvpl: Int? = null,
    /* Player Version */
    val dvmn: String? = null
)
