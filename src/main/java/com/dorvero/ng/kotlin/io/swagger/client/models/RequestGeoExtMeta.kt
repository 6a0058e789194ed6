/*
 * Two nullable fields, lac and timestamp, both null unless given.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestGeoExtMeta(
    val lac: Int? = null,
    val timestamp: Long? = null
    )
