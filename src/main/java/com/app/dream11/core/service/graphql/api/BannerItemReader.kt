/*
 * Builds one OffersQuery.Banner from a ResponseReader by delegating to Banner.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerItemReader : Function1<ResponseReader, OffersQuery.Banner> {
  override fun invoke(reader: ResponseReader): OffersQuery.Banner = OffersQuery.Banner.invoke(reader)
}
