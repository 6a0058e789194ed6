package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Wallet provider; same constant names as com.alralin.commons.wallets.Wallet (callers map by name).
 */
enum class Wallet(
  override val rawValue: String
) : EnumValue {
  AMAZONPAY("AMAZONPAY"),
  PAYTM("PAYTM"),
  MOBIKWIK("MOBIKWIK"),
  PHONEPE("PHONEPE"),
  ALRALIN("ALRALIN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): Wallet = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
