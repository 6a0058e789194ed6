package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is handed to the reader, which builds the edge through AwardsEdgeParser.
 */
internal object MiniProfileQueryAwardsCompanionInvokeEdgesClosure1x1 :
    (ResponseReader.ListItemReader) -> MiniProfileQuery.Edge {
  // reads the list item as a nested object
  override operator fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Edge =
      reader.readObject(AwardsEdgeParser)
}
