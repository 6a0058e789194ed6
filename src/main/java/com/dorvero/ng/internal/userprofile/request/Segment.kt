/*
 * One nullable name-value pair, stored in the segment list of Data.
 */
package com.dorvero.ng.internal.userprofile.request

data class Segment(
    var name: String? = null,
    var value: String? = null
)
