package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class TourPillsQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.Tour> {
  /**
   * Adapts the Tour companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.Tour =
      TourPillsQuery.Tour.invoke(responseReader)
}
