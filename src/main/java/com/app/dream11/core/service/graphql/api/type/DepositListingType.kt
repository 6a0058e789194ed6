package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Page a deposit listing is asked for.
 */
enum class DepositListingType(
  override val rawValue: String
) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): DepositListingType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
