package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Object containing id of a segment
 * @property id segment id
 */

data class RequestimpmetaInner (

    /* segment id */
    val id: String
) {



}
