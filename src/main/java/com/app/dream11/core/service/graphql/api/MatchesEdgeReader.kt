/*
 * Turns a ResponseReader into one Edge through Edge's companion invoke. The edges list closure
 * reads every list item with it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object MatchesEdgeReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Edge> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Edge =
      ShmeUpcomingMatchesQuery.Edge.invoke(reader)
}
