package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless reader for one Edge object, used by the edges list closure.
 */
object MatchesEdgeReader : Function1<onPlayFromSearch, ShmeUpcomingMatchesQuery.Edge> {
  override operator fun invoke(reader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Edge =
      ShmeUpcomingMatchesQuery.Edge.invoke(reader)
}
