package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapter that exposes GUserTeam.Player construction through onPlayFromUri.
 */
class GUserTeamPlayerCompanionMapperInlinedInvokeClosure : onPlayFromUri<GUserTeam.Player> {
  /**
   * Holds no state of its own, so one instance can serve every player entry.
   */
  override fun map(responseReader: onPlayFromSearch): GUserTeam.Player =
      GUserTeam.Player.invoke(responseReader)
}
