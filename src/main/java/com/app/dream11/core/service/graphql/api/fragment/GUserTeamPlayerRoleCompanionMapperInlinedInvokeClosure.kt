package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapter that exposes GUserTeam.PlayerRole construction through onPlayFromUri.
 */
class GUserTeamPlayerRoleCompanionMapperInlinedInvokeClosure : onPlayFromUri<GUserTeam.PlayerRole> {
  /**
   * No state is kept between calls, so repeated use across roles gives independent results.
   */
  override fun map(responseReader: onPlayFromSearch): GUserTeam.PlayerRole =
      GUserTeam.PlayerRole.invoke(responseReader)
}
