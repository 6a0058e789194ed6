/*
 * Holds a list of segments, which defaults to an empty mutable list.
 */
package com.dorvero.ng.internal.userprofile.response

data class Data(
    var segment : List<Segment> = arrayListOf()
)
