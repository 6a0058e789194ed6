/*
 * Adapts GUserTeam.Squad.invoke to the ResponseFieldMapper interface, so each map call builds one
 * Squad from the supplied ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamSquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserTeam.Squad> {
  override fun map(responseReader: ResponseReader): GUserTeam.Squad = GUserTeam.Squad.invoke(responseReader)
}
