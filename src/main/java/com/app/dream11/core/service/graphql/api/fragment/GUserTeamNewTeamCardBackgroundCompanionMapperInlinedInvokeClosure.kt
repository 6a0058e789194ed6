package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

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
