package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Kind of profile a user has; UNKNOWN is a schema value, UNKNOWN__ is for values this client does not know.
 */
enum class UserType(
  override val rawValue: String
) : EnumValue {
  CELEBRITY("CELEBRITY"),
  DELETED("DELETED"),
  NORMAL("NORMAL"),
  PAGE("PAGE"),
  SPORTAN("SPORTAN"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): UserType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
