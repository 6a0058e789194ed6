package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Used for Image list entries: each entry is first opened as an object, then parsed by
 * AwardEdgeImageFromReader.
 */
internal object ProfileQueryAwardEdgeCompanionInvokeImageClosure1x1 : Function1<ResponseReader.ListItemReader, ProfileQuery.Image> {
  // Reads the list item as a nested object
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.Image = reader.readObject(AwardEdgeImageFromReader)
}
