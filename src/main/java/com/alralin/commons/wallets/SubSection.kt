/*
 * Serializable entry pairing a nullable heading with a nullable Icon value.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class SubSection(
    val heading: String?,
    val icon: Icon?
) : Serializable
