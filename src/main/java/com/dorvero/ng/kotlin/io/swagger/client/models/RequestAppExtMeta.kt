/*
 * Orientation integer plus an optional map of custom keys. The enum lists the values -1, 1, 2 and
 * 3, but the field itself is a plain Int.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestAppExtMeta (

    val orientation: Int,

    val customkeys: Map<String, String>?

) {
enum class Orientation(val value: Int) {
        _1(-1),
        _1_1(1),
        _2(2),
        _3(3);

    }
}
