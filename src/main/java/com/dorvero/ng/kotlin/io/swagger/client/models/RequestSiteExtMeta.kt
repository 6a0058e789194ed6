/*
 * Wraps an optional custom keys object, null when not given.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestSiteExtMeta(
    val customkeys: RequestCustomKeys? = null
    )
