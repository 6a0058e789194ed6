package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPlayFromSearch

/**
 * Element reader for the edges array inside a MatchList; it is called once for each edge.
 */
internal object MatchListForGroupQueryMatchListCompanionInvokeEdgesClosure1x1 :
    Function1<onPlayFromSearch.Instrument, MatchListForGroupQuery.Edge> {
  // Reads one list element as a nested object.
  override fun invoke(reader: onPlayFromSearch.Instrument): MatchListForGroupQuery.Edge =
      reader.`$values`({
        // Edges are read as nested objects, one nested reader for each element.
        MatchListForGroupQuery.Edge.invoke(it)
      })
}
