package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapter for the GUserTeam.NewTeamCardBackground nested object, exposed as an onPlayFromUri.
 */
class GUserTeamNewTeamCardBackgroundCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<GUserTeam.NewTeamCardBackground> {
  /**
   * Parsing stays in the companion invoke, so changes to its fields belong there, not here.
   */
  override fun map(responseReader: onPlayFromSearch): GUserTeam.NewTeamCardBackground =
      GUserTeam.NewTeamCardBackground.invoke(responseReader)
}
