/*
 * Builds OffersQuery.AsBannerDSAdsHome directly from the given reader, with no list step or nested
 * readObject call wrapped around it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OffersQueryMetaDataCompanionInvokeAsBannerDSAdsHomeClosure1x1 : Function1<ResponseReader,
        OffersQuery.AsBannerDSAdsHome> {
  override fun invoke(reader: ResponseReader): OffersQuery.AsBannerDSAdsHome {
    return OffersQuery.AsBannerDSAdsHome.invoke(reader)
  }
}
