package com.app.dream11.core.service.graphql.api.fragment

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Lets the reader build each Squad object through the companion invoke as a mapper.
 */
class GUserTeamSquadCompanionMapperInlinedInvokeClosure : ResponseMapper<GUserTeam.Squad> {
  override fun map(responseReader: ResponseReader): GUserTeam.Squad = GUserTeam.Squad.invoke(responseReader)
}
