/*
 * map forwards the reader to GUserTeam.NewTeamCardBackground's companion invoke and keeps no state
 * between calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapter for the GUserTeam.NewTeamCardBackground nested object, exposed as a ResponseFieldMapper.
 */
class GUserTeamNewTeamCardBackgroundCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<GUserTeam.NewTeamCardBackground> {
  /**
   * Uses the same companion invoke as the list-item closure, but is given a plain reader.
   */
  override fun map(responseReader: ResponseReader): GUserTeam.NewTeamCardBackground =
      GUserTeam.NewTeamCardBackground.invoke(responseReader)
}
