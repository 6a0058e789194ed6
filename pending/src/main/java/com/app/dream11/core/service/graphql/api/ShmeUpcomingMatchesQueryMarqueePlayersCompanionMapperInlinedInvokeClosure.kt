package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class ShmeUpcomingMatchesQueryMarqueePlayersCompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.MarqueePlayers> {
  /**
   * Delegates to the MarqueePlayers companion's invoke so parsing stays in one place.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.MarqueePlayers = ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(responseReader)
}
