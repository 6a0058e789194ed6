package com.alralin.commons.cards

import java.io.Serializable

/**
 * Card-tokenisation consent shown on the add-card screen: its kind, texts, colours and the
 * know-more / enforce sheets.
 */
data class ConsentData(
    val consentType: ConsentType,
    val acceptValue: String?,
    val backgroundColor: String?,
    val denyValue: String?,
    val consentMessage: String?,
    val disableMessage: String?,
    val textColor: String?,
    val tokenisationKnowMoreData: TokenizationKnowMoreData?,
    val tokenisationEnforceData: TokenizationEnforceData?,
    val preSelectConsent: Boolean
) : Serializable
