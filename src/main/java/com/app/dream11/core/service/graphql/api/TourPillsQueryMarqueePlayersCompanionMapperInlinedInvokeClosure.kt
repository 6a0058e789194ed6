package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryMarqueePlayersCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.MarqueePlayers> {
  /**
   * Adapts the MarqueePlayers companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.MarqueePlayers =
      TourPillsQuery.MarqueePlayers.invoke(responseReader)
}
