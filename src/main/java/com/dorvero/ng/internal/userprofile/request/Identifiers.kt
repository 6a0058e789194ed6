/*
 * Holds the uid and gaid identifier strings, both null until assigned.
 */
package com.dorvero.ng.internal.userprofile.request

data class Identifiers(
    var uid: String? = null,
    var gaid: String? = null
)
