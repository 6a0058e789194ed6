/*
 * Wraps OffersQuery.AsBannerSideNav.invoke as a function object, so it can be passed wherever a
 * reader-to-AsBannerSideNav conversion is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersQueryMetaDataCompanionInvokeAsBannerSideNavClosure1x1 : Function1<ResponseReader, OffersQuery.AsBannerSideNav> {
  override fun invoke(reader: ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(reader)
}
