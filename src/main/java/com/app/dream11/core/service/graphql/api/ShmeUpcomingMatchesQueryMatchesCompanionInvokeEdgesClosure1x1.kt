/*
 * Reads one item of the edges list by passing MatchesEdgeReader to readObject. This yields one
 * Edge for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ShmeUpcomingMatchesQueryMatchesCompanionInvokeEdgesClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Edge> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Edge
      = reader.readObject(MatchesEdgeReader)
}
