package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Lineup status of a player (the states of the app's LineupStatus.Status).
 */
enum class LineupStatusEnum(
  override val rawValue: String
) : EnumValue {
  PLAYING("PLAYING"),

  NOT_PLAYING("NOT_PLAYING"),

  X_FACTOR_SUBSTITUTE("X_FACTOR_SUBSTITUTE"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): LineupStatusEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
