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
    val cardType: String?,
    /** Shortest and longest card number the network allows, from the BIN lookup. */
    val minLength: Int = 0,
    val maxLength: Int = 19
) : Serializable
