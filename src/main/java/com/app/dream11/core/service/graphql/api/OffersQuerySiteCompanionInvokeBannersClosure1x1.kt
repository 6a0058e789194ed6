/*
 * Reads one element of a banners list by opening the list item as an object, passing its reader to
 * BannerItemReader and casting the result to Banner.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersQuerySiteCompanionInvokeBannersClosure1x1 : Function1<ResponseReader.ListItemReader, OffersQuery.Banner> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Banner =
      reader.readObject(BannerItemReader)  as OffersQuery.Banner
}
