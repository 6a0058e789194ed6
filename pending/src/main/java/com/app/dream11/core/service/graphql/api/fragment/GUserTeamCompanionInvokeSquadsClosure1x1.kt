package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import o.getParentForAccessibility
import o.onPlayFromSearch

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokeSquadsClosure1x1 : Lambda<GUserTeam.Squad>(1),
    getParentForAccessibility<onPlayFromSearch.Instrument, GUserTeam.Squad> {
  /**
   * Each squad entry is read as a nested object, never as a scalar.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): GUserTeam.Squad =
      reader.readObject<GUserTeam.Squad> { GUserTeam.Squad.invoke(it) }
}
