package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * UPI app a UPI order is made for.
 */
enum class PaymentInstrument(
  override val rawValue: String
) : EnumValue {
  GPAY("GPAY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): PaymentInstrument = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
