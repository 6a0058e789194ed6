package com.alralin.commons.cards

import java.io.Serializable

/**
 * One card in the customer's saved-cards list.
 */
data class SavedCardModel(
    val token: String?,
    val cardReference: String?,
    val id: String?,
    val lastFourDigits: String,
    val brand: String,
    val issuingBank: String?,
    val nickName: String,
    val cvvLength: String,
    val expiryMonth: String?,
    val expiryYear: String?,
    val isAvailable: Boolean?,
    val message: String,
    val iconUrl: String?,
    val health: InstrumentHealth
) : Serializable
