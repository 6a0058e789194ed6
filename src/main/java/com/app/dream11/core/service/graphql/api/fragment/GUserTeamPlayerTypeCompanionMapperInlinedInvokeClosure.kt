/*
 * map hands the reader to GUserTeam.PlayerType's companion invoke, and the class keeps no state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapter that exposes GUserTeam.PlayerType construction through ResponseFieldMapper.
 */
class GUserTeamPlayerTypeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserTeam.PlayerType> {
  /**
   * Shares its parsing with the PlayerType list closure.
   */
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerType =
      GUserTeam.PlayerType.invoke(responseReader)
}
