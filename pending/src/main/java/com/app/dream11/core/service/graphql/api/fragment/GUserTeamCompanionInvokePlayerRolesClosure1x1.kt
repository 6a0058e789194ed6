package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import o.getParentForAccessibility
import o.onPlayFromSearch

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokePlayerRolesClosure1x1 : Lambda<GUserTeam.PlayerRole>(1),
    getParentForAccessibility<onPlayFromSearch.Instrument, GUserTeam.PlayerRole> {
  /**
   * Arity 1 matches this single-argument invoke; each role item becomes its own object.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): GUserTeam.PlayerRole =
      reader.readObject<GUserTeam.PlayerRole> { GUserTeam.PlayerRole.invoke(it) }
}
