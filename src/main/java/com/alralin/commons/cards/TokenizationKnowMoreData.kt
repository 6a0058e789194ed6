/*
 * Holds a required header with optional message lists, bullet points and an icon URL.
 */
package com.alralin.commons.cards

data class TokenizationKnowMoreData(
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val iconUrl: String?
)
