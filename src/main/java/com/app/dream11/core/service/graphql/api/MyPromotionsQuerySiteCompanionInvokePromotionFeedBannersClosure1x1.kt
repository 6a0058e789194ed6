/*
 * Reads one promotion feed banner list element as an object, delegating construction of the
 * PromotionFeedBanner to PromotionFeedBannerReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyPromotionsQuerySiteCompanionInvokePromotionFeedBannersClosure1x1 : (ResponseReader.ListItemReader)->MyPromotionsQuery.PromotionFeedBanner
    {
  override fun invoke(reader: ResponseReader.ListItemReader): MyPromotionsQuery.PromotionFeedBanner =
      reader.readObject(PromotionFeedBannerReader)
}
