/*
 * Serializable wrapper around an optional icon source string.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Icon(
    val src: String?
) : Serializable
