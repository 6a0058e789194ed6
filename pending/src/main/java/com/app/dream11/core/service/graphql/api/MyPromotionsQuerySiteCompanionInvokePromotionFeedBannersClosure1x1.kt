package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one item of the banners list as a nested object via PromotionFeedBannerReader.
 */
internal object MyPromotionsQuerySiteCompanionInvokePromotionFeedBannersClosure1x1 : (ResponseReader.ObjectReader)->MyPromotionsQuery.PromotionFeedBanner
    {
  override fun invoke(reader: ResponseReader.ObjectReader): MyPromotionsQuery.PromotionFeedBanner =
      reader.readObject(PromotionFeedBannerReader)
}
