package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Custom type of a chat channel (a one-to-one "DM" or a "GROUP_CHAT", as the chat code tells them apart).
 */
enum class ChannelCustomType(
  override val rawValue: String
) : EnumValue {
  DM("DM"),

  GROUP_CHAT("GROUP_CHAT"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw value from the server to its constant; a value this client does not know (a
     * newer server) maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ChannelCustomType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
