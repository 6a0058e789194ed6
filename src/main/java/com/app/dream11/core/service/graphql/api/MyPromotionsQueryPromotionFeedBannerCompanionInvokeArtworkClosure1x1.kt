/*
 * Reads one artwork list element: readObject on the list item supplies a nested ResponseReader,
 * which the Artwork constructor then consumes.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyPromotionsQueryPromotionFeedBannerCompanionInvokeArtworkClosure1x1 : (ResponseReader.ListItemReader)->MyPromotionsQuery.Artwork {
  override fun invoke(reader: ResponseReader.ListItemReader): MyPromotionsQuery.Artwork =
      reader.readObject<MyPromotionsQuery.Artwork> { MyPromotionsQuery.Artwork(it) }
}
