/*
 * map hands the reader to GUserTeam.Player's companion invoke, and the class keeps no state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapter that exposes GUserTeam.Player construction through ResponseFieldMapper.
 */
class GUserTeamPlayerCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserTeam.Player> {
  /**
   * Shares its parsing with the Players list closure.
   */
  override fun map(responseReader: ResponseReader): GUserTeam.Player =
      GUserTeam.Player.invoke(responseReader)
}
