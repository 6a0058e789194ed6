package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Each list element is handed to the reader, which builds the image through EdgeImageParser.
 */
internal object MiniProfileQueryEdgeCompanionInvokeImageClosure1x1 :
    (onPlayFromSearch.ListItemReader) -> MiniProfileQuery.Image {
  // reads the list item as a nested object
  override operator fun invoke(reader: onPlayFromSearch.ListItemReader): MiniProfileQuery.Image =
      reader.readObject(EdgeImageParser)
}
