package com.alralin.commons.cards

import java.io.Serializable

/**
 * A card as typed in (or rebuilt from a saved card plus its CVV).
 */
data class CardDetails(
    val cardNumber: String,
    val cvv: String,
    val expiryMonth: String,
    val expiryYear: String,
    val nameOnCard: String,
    val nickName: String
) : Serializable
