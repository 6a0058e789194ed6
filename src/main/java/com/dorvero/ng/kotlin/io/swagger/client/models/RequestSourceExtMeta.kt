/*
 * Holds one optional string field, omidpv, null unless supplied.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestSourceExtMeta(
    val omidpv: String? = null
    )
