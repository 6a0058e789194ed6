package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class TourPillsQueryContestSummaryCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.ContestSummary> {
  /**
   * Adapts the ContestSummary companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.ContestSummary =
      TourPillsQuery.ContestSummary.invoke(responseReader)
}
