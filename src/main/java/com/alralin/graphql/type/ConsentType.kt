package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Consent given for saving a card; same names as com.alralin.commons.cards.ConsentType.
 */
enum class ConsentType(
  override val rawValue: String
) : EnumValue {
  EXPLICIT("EXPLICIT"),
  IMPLICIT("IMPLICIT"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ConsentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
