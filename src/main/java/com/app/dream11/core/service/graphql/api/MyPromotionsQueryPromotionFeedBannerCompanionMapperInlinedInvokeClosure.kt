/*
 * ResponseFieldMapper that produces a MyPromotionsQuery.PromotionFeedBanner by handing the reader
 * to its constructor, the same shape as the Artwork and Site mappers.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyPromotionsQueryPromotionFeedBannerCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyPromotionsQuery.PromotionFeedBanner> {
  override fun map(reader: ResponseReader): MyPromotionsQuery.PromotionFeedBanner =
      MyPromotionsQuery.PromotionFeedBanner(reader)
}
