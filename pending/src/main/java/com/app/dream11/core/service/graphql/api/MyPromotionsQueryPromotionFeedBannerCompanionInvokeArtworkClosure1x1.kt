package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one item of the artwork list as a nested object via ArtworkReader.
 */
internal object MyPromotionsQueryPromotionFeedBannerCompanionInvokeArtworkClosure1x1 : (ResponseReader.ObjectReader)->MyPromotionsQuery.Artwork {
  override fun invoke(reader: ResponseReader.ObjectReader): MyPromotionsQuery.Artwork =
      reader.readObject(ArtworkReader)
}
