package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the companion invoke into a ResponseFieldMapper so the reader can build the player type
 * fragments on demand.
 */
class GUserTeamPlayerTypeFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserTeam.PlayerType.Fragments> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerType.Fragments =
      GUserTeam.PlayerType.Fragments.invoke(responseReader)
}
