package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is handed to the reader, which builds the image through EdgeImageParser.
 */
internal object MiniProfileQueryEdgeCompanionInvokeImageClosure1x1 :
    (ResponseReader.ListItemReader) -> MiniProfileQuery.Image {
  // reads the list item as a nested object
  override operator fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Image =
      reader.readObject(EdgeImageParser)
}
