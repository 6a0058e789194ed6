package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

internal object PromotionalMatchesQueryTourMatchCompanionInvokeMatchesClosure1x1 :
    (onPlayFromSearch.Instrument) -> PromotionalMatchesQuery.Match {
  /**
   * Reads one list element as a nested object using MatchReader.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): PromotionalMatchesQuery.Match =
      reader.`$values`(MatchReader)
}
