/*
 * Reads one element of a HomeMatch's edge list: readObject opens the item as an object, and the
 * lambda parses it with Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryHomeMatchCompanionInvokeEdgesClosure1x1 :
    Function1<ResponseReader.ListItemReader, HomeUpcomingMatchesQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): HomeUpcomingMatchesQuery.Edge =
      reader.readObject<HomeUpcomingMatchesQuery.Edge> { HomeUpcomingMatchesQuery.Edge.invoke(it) }
}
