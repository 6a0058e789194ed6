/*
 * Reads one element of an artwork list: readObject opens the item as a nested object, and the
 * inner reader is passed to the Artwork constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryLiveBroadcastCompanionInvokeArtworkClosure1x1 :
    ((ResponseReader.ListItemReader) -> PromotionalMatchesQuery.Artwork) {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Artwork =
      reader.readObject { artworkReader -> PromotionalMatchesQuery.Artwork(artworkReader) }
}
