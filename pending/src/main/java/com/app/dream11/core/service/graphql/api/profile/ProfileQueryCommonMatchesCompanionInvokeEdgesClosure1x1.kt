package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch

/**
 * Used for Edge list entries: each entry is opened as an object, then parsed by
 * CommonMatchesEdgeFromReader.
 */
internal object ProfileQueryCommonMatchesCompanionInvokeEdgesClosure1x1 : Function1<onPlayFromSearch.Instrument, ProfileQuery.Edge> {
  // Reads the list item as a nested object
  override fun invoke(reader: onPlayFromSearch.Instrument): ProfileQuery.Edge = reader.`$values`(
      CommonMatchesEdgeFromReader)
}
