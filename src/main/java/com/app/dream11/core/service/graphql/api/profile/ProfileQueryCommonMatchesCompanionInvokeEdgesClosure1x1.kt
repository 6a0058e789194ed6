package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Used for Edge list entries: each entry is opened as an object, then parsed by
 * CommonMatchesEdgeFromReader.
 */
internal object ProfileQueryCommonMatchesCompanionInvokeEdgesClosure1x1 : Function1<ResponseReader.ListItemReader, ProfileQuery.Edge> {
  // Reads the list item as a nested object
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Edge = reader.readObject(
      CommonMatchesEdgeFromReader)
}
