package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * How the signed-in user stands towards another user: not following, following, following each
 * other (as the follow and unfollow calls answer), blocked by me, or blocking me.
 */
enum class MyConnectionStatus(
  override val rawValue: String
) : EnumValue {
  FOLLOW("FOLLOW"),
  FOLLOWING("FOLLOWING"),
  BOTH("BOTH"),
  BLOCK("BLOCK"),
  BLOCKED_BY("BLOCKED_BY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): MyConnectionStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
