package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

object ShmeUpcomingMatchesQueryMatchesCompanionInvokeEdgesClosure1x1 : Function1<onPlayFromSearch.Instrument, ShmeUpcomingMatchesQuery.Edge> {
  /**
   * Each edges list element is read through MatchesEdgeReader via the list item reader.
   */
  override operator fun invoke(reader: onPlayFromSearch.Instrument): ShmeUpcomingMatchesQuery.Edge
      = reader.`$values`(MatchesEdgeReader)
}
