package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch

/**
 * Each list element is handed to the reader, which builds the edge through AwardsEdgeParser.
 */
internal object MiniProfileQueryAwardsCompanionInvokeEdgesClosure1x1 :
    (onPlayFromSearch.Instrument) -> MiniProfileQuery.Edge {
  // reads the list item as a nested object
  override operator fun invoke(reader: onPlayFromSearch.Instrument): MiniProfileQuery.Edge =
      reader.`$values`(AwardsEdgeParser)
}
