package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads one Match object by delegating to the companion factory.
 */
internal object MatchReader : (onPlayFromSearch) -> PromotionalMatchesQuery.Match {
  override fun invoke(reader: onPlayFromSearch): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match.invoke(reader)
}
