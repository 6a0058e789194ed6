package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class TourPillsQueryMarqueePlayersCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.MarqueePlayers> {
  /**
   * Adapts the MarqueePlayers companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.MarqueePlayers =
      TourPillsQuery.MarqueePlayers.invoke(responseReader)
}
