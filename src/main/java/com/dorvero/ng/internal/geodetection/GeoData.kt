/*
 * Pairs a Geo value, possibly null, with an expiry Long.
 */
package com.dorvero.ng.internal.geodetection

data class GeoData(
    val expiry: Long,
    val geo: Geo? = null
)
