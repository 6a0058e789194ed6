package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Used for Tag list entries: each entry is opened as an object, then parsed by
 * AwardEdgeTagFromReader.
 */
internal object ProfileQueryAwardEdgeCompanionInvokeTagClosure1x1 : Function1<onPlayFromSearch.ListItemReader, ProfileQuery.Tag> {
  // Reads the list item as a nested object
  override fun invoke(reader: onPlayFromSearch.ListItemReader): ProfileQuery.Tag = reader.readObject(AwardEdgeTagFromReader)
}
