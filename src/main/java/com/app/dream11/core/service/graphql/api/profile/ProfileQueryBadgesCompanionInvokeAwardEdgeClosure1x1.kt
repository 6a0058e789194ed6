package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Used for AwardEdge list entries: each entry is opened as an object, then parsed by
 * BadgesAwardEdgeFromReader.
 */
internal object ProfileQueryBadgesCompanionInvokeAwardEdgeClosure1x1 : Function1<ResponseReader.ListItemReader, ProfileQuery.AwardEdge> {
  // Reads the list item as a nested object
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.AwardEdge = reader.readObject(
      BadgesAwardEdgeFromReader)
}
