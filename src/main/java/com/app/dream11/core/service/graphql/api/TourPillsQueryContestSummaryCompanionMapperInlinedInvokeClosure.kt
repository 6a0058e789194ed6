package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryContestSummaryCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.ContestSummary> {
  /**
   * Adapts the ContestSummary companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.ContestSummary =
      TourPillsQuery.ContestSummary.invoke(responseReader)
}
