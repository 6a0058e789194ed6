/*
 * Holds a saved card's details and passes a derived title, masked number and expiry line to
 * PaymentInstrument.
 */
package com.alralin.commons.pay_instrument

/**
 * The number needs at least four characters: 4111111111111111 masks to "**** 1111", and a shorter
 * number makes construction throw.
 */
data class CardInstrument(
    val number: String,
    val category: String,
    val token: String,
    val expiryYear: String,
    val expiryMonth: String,
    val isExpired: Boolean,
    val nickName: String?,
    val nameOnCard: String?,
    val issuer: String?,
    val brandName: String,
    override val iconUrl: String?
) : PaymentInstrument(
    issuer + " | " + category,
    "**** ${number.substring(number.length - 4)}",
    "Expires $expiryMonth/$expiryYear",
    iconUrl
)
