/*
 * Turns a single list element, given as a ListItemReader, into an Edge.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListForGroupQueryMatchListCompanionInvokeEdgesClosure1x1 :
    Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.Edge> {
  // Reads one list element as a nested object.
  override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.Edge =
      reader.readObject({
        // Edge parsing gets the object reader that readObject supplies for the element.
        MatchListForGroupQuery.Edge.invoke(it)
      })
}
