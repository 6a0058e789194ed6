package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes the TeamCardBackground companion invoke as a ResponseFieldMapper for nested object reads.
 */
class GUserTeamTeamCardBackgroundCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserTeam.TeamCardBackground> {
  override fun map(responseReader: ResponseReader): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground.invoke(responseReader)
}
