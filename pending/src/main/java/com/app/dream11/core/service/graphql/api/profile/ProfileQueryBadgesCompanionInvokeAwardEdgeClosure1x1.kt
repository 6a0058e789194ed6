package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch

/**
 * Used for AwardEdge list entries: each entry is opened as an object, then parsed by
 * BadgesAwardEdgeFromReader.
 */
internal object ProfileQueryBadgesCompanionInvokeAwardEdgeClosure1x1 : Function1<onPlayFromSearch.Instrument, ProfileQuery.AwardEdge> {
  // Reads the list item as a nested object
  override fun invoke(reader: onPlayFromSearch.Instrument): ProfileQuery.AwardEdge = reader.`$values`(
      BadgesAwardEdgeFromReader)
}
