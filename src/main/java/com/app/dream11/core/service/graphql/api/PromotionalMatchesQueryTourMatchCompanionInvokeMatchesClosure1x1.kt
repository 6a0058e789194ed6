package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object PromotionalMatchesQueryTourMatchCompanionInvokeMatchesClosure1x1 :
    (onPlayFromSearch.ListItemReader) -> PromotionalMatchesQuery.Match {
  /**
   * Reads one list element as a nested object using MatchReader.
   */
  override fun invoke(reader: onPlayFromSearch.ListItemReader): PromotionalMatchesQuery.Match =
      reader.readObject(MatchReader)
}
