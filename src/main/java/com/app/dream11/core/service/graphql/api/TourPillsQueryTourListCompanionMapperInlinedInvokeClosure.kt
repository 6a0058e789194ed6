package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryTourListCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.TourList> {
  /**
   * Adapts the TourList companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.TourList =
      TourPillsQuery.TourList.invoke(responseReader)
}
