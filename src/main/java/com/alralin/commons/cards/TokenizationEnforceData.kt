package com.alralin.commons.cards

import java.io.Serializable

/**
 * What to show when a card must be tokenised: the last-chance ("final appeal") sheet.
 */
data class TokenizationEnforceData(
    val isFinalAppealEnabled: Boolean,
    val finalAppealTitle: String?,
    val finalAppealMessage: String?
) : Serializable
