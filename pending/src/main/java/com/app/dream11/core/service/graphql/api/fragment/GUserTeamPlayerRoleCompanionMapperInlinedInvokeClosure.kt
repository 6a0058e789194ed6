package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch
import o.onPlayFromUri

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
