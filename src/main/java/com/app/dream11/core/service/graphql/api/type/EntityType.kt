package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Kind of entity a report or action refers to.
 */
enum class EntityType(
  override val rawValue: String
) : EnumValue {
  MESSAGE_DM("MESSAGE_DM"),
  MESSAGE_GROUP("MESSAGE_GROUP"),
  PROFILE_PICTURE("PROFILE_PICTURE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): EntityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
