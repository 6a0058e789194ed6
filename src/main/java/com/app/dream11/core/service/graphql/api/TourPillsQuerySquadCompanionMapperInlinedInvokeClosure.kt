package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQuerySquadCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.Squad> {
  /**
   * Adapts the Squad companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.Squad =
      TourPillsQuery.Squad.invoke(responseReader)
}
