package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * User type in the user-affinity data.
 */
enum class GHUserType(
  override val rawValue: String
) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): GHUserType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
