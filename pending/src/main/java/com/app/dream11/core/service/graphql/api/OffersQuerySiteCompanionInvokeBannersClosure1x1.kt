package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Each list item is read as a nested object; the cast fails if the reader yields null.
 */
internal object OffersQuerySiteCompanionInvokeBannersClosure1x1 : Function1<ResponseReader.ObjectReader, OffersQuery.Banner> {
  override fun invoke(reader: ResponseReader.ObjectReader): OffersQuery.Banner =
      reader.readObject(BannerItemReader)  as OffersQuery.Banner
}
