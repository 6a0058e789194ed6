/*
 * map hands the reader to GUserTeam.PlayerRole's companion invoke, and the class keeps no state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapter that exposes GUserTeam.PlayerRole construction through ResponseFieldMapper.
 */
class GUserTeamPlayerRoleCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserTeam.PlayerRole> {
  /**
   * Shares its parsing with the PlayerRoles list closure.
   */
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerRole =
      GUserTeam.PlayerRole.invoke(responseReader)
}
