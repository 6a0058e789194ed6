package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapter that exposes GUserTeam.PlayerType construction through onPlayFromUri.
 */
class GUserTeamPlayerTypeCompanionMapperInlinedInvokeClosure : onPlayFromUri<GUserTeam.PlayerType> {
  /**
   * Delegates entirely, so the reader's position and contents are handled by the companion.
   */
  override fun map(responseReader: onPlayFromSearch): GUserTeam.PlayerType =
      GUserTeam.PlayerType.invoke(responseReader)
}
