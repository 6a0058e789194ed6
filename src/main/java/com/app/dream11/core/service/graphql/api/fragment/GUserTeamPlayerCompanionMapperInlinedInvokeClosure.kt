package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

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
