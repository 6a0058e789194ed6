/*
 * Serializable holder for optional Android download and store link strings.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Android(
    val download: String?,
    val store: String?
) : Serializable
