package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Category of a card (debit, credit, other).
 */
enum class CardCategory(
  override val rawValue: String
) : EnumValue {
  DEBIT("DEBIT"),
  CREDIT("CREDIT"),
  OTHERS("OTHERS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): CardCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
