package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryPlayerCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.Player> {
  /**
   * Adapts the Player companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.Player =
      TourPillsQuery.Player.invoke(responseReader)
}
