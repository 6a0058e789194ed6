/*
 * Holds optional gender and age strings, plus a Geo that starts as a new instance.
 */
package com.dorvero.ng.internal.userprofile.request

import com.dorvero.ng.internal.userprofile.response.Geo

data class Demographics(
    var gender: String? = null,
    var age: String? = null,
    var geo: Geo? = Geo()
)
