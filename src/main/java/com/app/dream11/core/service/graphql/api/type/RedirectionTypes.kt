package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Where a pill or banner redirects to.
 */
enum class RedirectionTypes(
  override val rawValue: String
) : EnumValue {
  EXT_INSIDEAPP("EXT_INSIDEAPP"),

  EXT_OUTSIDEAPP("EXT_OUTSIDEAPP"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): RedirectionTypes = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
