/*
 * Immutable data holder for device location fields, all nullable and defaulting to null, plus an
 * optional extension and a nested enum of type codes.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestdevicemetaGeo(
    val type: Int? = null,
    val ipservice: Int? = null,
    val country: String? = null,
    val region: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val accuracy: Int? = null,
    val lastfix: Int? = null,
    val utcoffset: Int? = null,
    val ext: RequestGeoExtMeta? = null
) {
    /**
     * Constants wrap the codes 1 to 3, but the type property stays a plain nullable Int.
     */
    enum class Type(val value: Int){
        _1(1),
        _2(2),
        _3(3)
    }
}
