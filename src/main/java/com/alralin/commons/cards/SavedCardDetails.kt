package com.alralin.commons.cards

import java.io.Serializable

/**
 * A saved card's token with its issuer, brand and type, as needed to pay with it.
 */
data class SavedCardDetails(
    val cardToken: String,
    val cardIssuer: String?,
    val cardBrand: String?,
    val cardType: String?
) : Serializable
