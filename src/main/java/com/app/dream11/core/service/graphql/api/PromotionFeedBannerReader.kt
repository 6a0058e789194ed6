/*
 * Builds a MyPromotionsQuery.PromotionFeedBanner from a ResponseReader and serves as the
 * readObject callback for each banner list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionFeedBannerReader : (ResponseReader)->MyPromotionsQuery.PromotionFeedBanner {
  override fun invoke(reader: ResponseReader): MyPromotionsQuery.PromotionFeedBanner =
      MyPromotionsQuery.PromotionFeedBanner(reader)
}
