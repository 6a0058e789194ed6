package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import o.getParentForAccessibility
import o.onPlayFromSearch

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokeTeamCardBackgroundClosure1x1 :
    Lambda<GUserTeam.TeamCardBackground>(1),
    getParentForAccessibility<onPlayFromSearch.Instrument, GUserTeam.TeamCardBackground> {
  /**
   * Item reader is opened with readObject before the companion invoke reads its fields.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): GUserTeam.TeamCardBackground =
      reader.readObject<GUserTeam.TeamCardBackground> { GUserTeam.TeamCardBackground.invoke(it) }
}
