/*
 * Reads a MatchHighlight nested under an Edge, passing the reader unchanged to
 * MatchHighlight.invoke, as a single stateless function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryEdgeCompanionInvokeMatchHighlightClosure1x1 :
    Function1<ResponseReader, HomeUpcomingMatchesQuery.MatchHighlight> {
  override fun invoke(reader: ResponseReader):
      HomeUpcomingMatchesQuery.MatchHighlight = HomeUpcomingMatchesQuery.MatchHighlight.invoke(reader)
}
