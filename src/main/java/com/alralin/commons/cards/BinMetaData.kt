package com.alralin.commons.cards

import java.io.Serializable

/**
 * Network (brand) and issuer of a card BIN, with its input rules.
 */
data class BinMetaData(
    val brand: String?,
    val issuer: String?,
    val cvvRequired: Int,
    val cvvLength: Int,
    val expiryRequired: Int,
    val binLength: Int,
    val cardType: String?
) : Serializable
