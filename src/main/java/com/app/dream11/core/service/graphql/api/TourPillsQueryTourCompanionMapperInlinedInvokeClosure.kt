package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.Tour> {
  /**
   * Adapts the Tour companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.Tour =
      TourPillsQuery.Tour.invoke(responseReader)
}
