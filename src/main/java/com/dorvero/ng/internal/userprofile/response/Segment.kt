/*
 * Holds one name and value pair of strings, both nullable and null by default.
 */
package com.dorvero.ng.internal.userprofile.response

data class Segment(
    var name: String? = null,
    var value : String? = null)
