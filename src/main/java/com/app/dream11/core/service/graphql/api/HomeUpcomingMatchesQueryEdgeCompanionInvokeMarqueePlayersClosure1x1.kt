/*
 * Reads a MarqueePlayers object nested under an Edge, passing the reader unchanged to
 * MarqueePlayers.invoke, as a single stateless function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryEdgeCompanionInvokeMarqueePlayersClosure1x1 :
    Function1<ResponseReader, HomeUpcomingMatchesQuery.MarqueePlayers> {
  override fun invoke(reader: ResponseReader):
      HomeUpcomingMatchesQuery.MarqueePlayers = HomeUpcomingMatchesQuery.MarqueePlayers.invoke(reader)
}
