package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Flow a card BIN lookup is made for; same names as com.alralin.commons.cards.BinDetailsPaymentFlow.
 */
enum class BinDetailsPaymentFlow(
  override val rawValue: String
) : EnumValue {
  NORMAL("NORMAL"),
  MANAGE_PAYMENTS("MANAGE_PAYMENTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): BinDetailsPaymentFlow = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
