/*
 * Serializable holder for optional iOS download and store link strings.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Ios(
    val download: String?,
    val store: String?
) : Serializable
