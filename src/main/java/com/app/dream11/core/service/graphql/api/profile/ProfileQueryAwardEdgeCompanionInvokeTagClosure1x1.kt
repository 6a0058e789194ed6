package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Used for Tag list entries: each entry is opened as an object, then parsed by
 * AwardEdgeTagFromReader.
 */
internal object ProfileQueryAwardEdgeCompanionInvokeTagClosure1x1 : Function1<ResponseReader.ListItemReader, ProfileQuery.Tag> {
  // Reads the list item as a nested object
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Tag = reader.readObject(AwardEdgeTagFromReader)
}
