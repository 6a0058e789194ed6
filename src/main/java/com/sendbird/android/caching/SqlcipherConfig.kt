/*
 * Holds a password and an optional license code, which defaults to null.
 */
package com.sendbird.android.caching

data class SqlcipherConfig (
    val password: String,
    val licenseCode: String? = null
)
